/*
 * Builds the request that checks whether a property, identified only by its key id, has a
 * registered trust record. The reply is parsed into FindHasRegisterTrustPropertyBean. It works
 * like the existing-property request but sends a single string parameter.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.FindHasRegisterTrustPropertyBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class FindHasRegisterTrustPropertyApi extends AgencyApi {

    /**
     * Sent as is; it stays null until the setter runs.
     */
    private String PropertyKeyId;

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public FindHasRegisterTrustPropertyApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        // ApiReplaceUtil alone picks the route for the current context, and the same single-key
        // body is sent either way.
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "external/exist-register-trust-property";
        }
        return "WebApiAdvert/FindHasRegisterTrustPropertyById";
    }

    @Override
    public Object getParams() {
        // The map is String-valued because its only parameter is a string.
        Map<String, String> map= new HashMap<>();
        map.put("PropertyKeyId", PropertyKeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return FindHasRegisterTrustPropertyBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
