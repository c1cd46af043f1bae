/*
 * Requests key information for the record identified by KeyId from property/keys or
 * WebApiProperty/get_key, chosen by ApiReplaceUtil.shouldReplaceUrl, and maps the reply to
 * PropGetKeysBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PropGetKeysBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class PropGetKeysApi extends AgencyApi {

    /**
     * KeyId is public as well as having accessors, so it can be assigned directly; either way
     * getParams reads it at the moment it is called.
     */
    public String KeyId;

    public PropGetKeysApi(Context context, ResponseListener l) {
        super(context, l);
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/keys";
        }
        return "WebApiProperty/get_key";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("KeyId", KeyId);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return PropGetKeysBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
