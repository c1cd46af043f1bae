/*
 * Request for the share data of one property: the caller sets a key id, and getParams puts it as
 * the single KeyId entry for the fixed property-share path, with MoreShareBean as the response
 * class.
 */
package com.jalratix.housekeeper.product.agency.api.v2;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.v2.MoreShareBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取更多分享
 */

public class MoreShareApi extends AgencyApi {

    /**
     * KeyId : string
     */

    private String KeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public MoreShareApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "property/property-share";
    }

    @Override
    public Object getParams() {
        // Builds a fresh single-entry map on each call; if setKeyId was never called, the KeyId
        // entry holds null.
        Map<String, Object> params = new HashMap<>();
        params.put("KeyId", KeyId);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return MoreShareBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
