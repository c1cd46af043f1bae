/*
 * Fetches the editable detail of one property by POST, keyed by the id passed to setKeyId, and
 * parses the reply into V2EditHouseBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.V2EditHouseBean;

import java.util.HashMap;
import java.util.Map;

public class V2EditHouseApi extends AgencyApi {

    private String mKeyId;

    public V2EditHouseApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    public void setKeyId(String keyId) {
        mKeyId = keyId;
    }

    @Override
    public String getPath() {
        return "property/detail-edit";
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Object getParams() {
        // The only parameter is KeyId; if setKeyId was never called it is put as null.
        Map<String, Object> map = new HashMap<>();
        map.put("KeyId", mKeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return V2EditHouseBean.class;
    }
}
