/*
 * Posts a property key, added to the base fields that getBaseField supplies, to the fixed path
 * property/property-expand-list and maps the reply to OfficialWebsiteBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.OfficialWebsiteBean;

import java.util.Map;

public class PropertyExpandListApi extends AgencyApi {
    private String keyId;

    public PropertyExpandListApi(Context context, ResponseListener l) {
        super(context, l);
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    @Override
    public String getPath() {
        return "property/property-expand-list";
    }

    @Override
    public Object getParams() {
        // KeyId is added to the map getBaseField returns; if that map already holds a KeyId entry,
        // put replaces it with this value.
        Map<String, Object> params = getBaseField();
        params.put("KeyId", keyId);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return OfficialWebsiteBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
