/*
 * Base for the agency requests: it keeps the context, sends the AgencyHeader headers, and roots
 * every subclass path under the agency domain plus "/api/".
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.BaseApi;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.constant.AgencyHeader;

import java.util.HashMap;
import java.util.Map;

public abstract class AgencyApi extends BaseApi {

    public Context mContext;

    public AgencyApi(Context context, ResponseListener listener) {
        super(context, listener);
        mContext = context;
    }

    /**
     * Returns a new mutable map on each call, preloaded with IsMobileRequest true, for subclasses
     * to add their own keys to.
     */
    protected Map<String, Object> getBaseField() {
        Map<String, Object> map = new HashMap<>();
        map.put("IsMobileRequest", true);
        return map;
    }

    @Override
    public String getBaseUrl() {
        // For example, a subclass path of "property/audit-property-expand" becomes the domain
        // followed by "/api/property/audit-property-expand".
        return ApiDomainUtil.getApiDomainUtil().getAPlusDomain(mContext) + "/api/";
    }

    @Override
    public Map<String, String> getHeaders() {
        return AgencyHeader.getHeaders(mContext);
    }
}
