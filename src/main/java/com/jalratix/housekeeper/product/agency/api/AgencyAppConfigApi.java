/*
 * Fetches the agency app configuration from the virtual-call URL and parses it as AgencyAppConfig.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.BaseApi;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.bean.AgencyAppConfig;

import java.util.Map;

/**
 * Extends BaseApi directly, so it gets neither AgencyApi's "/api/" prefix nor its headers. With
 * the empty path, the virtual-call URL is the whole address.
 */
public class AgencyAppConfigApi extends BaseApi {

    public AgencyAppConfigApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "";
    }

    @Override
    public String getBaseUrl() {
        return ApiDomainUtil.getApiDomainUtil().getVirtualCallUrl(mContext);
    }

    @Override
    public Map<String, String> getHeaders() {
        // No headers or body are supplied, and getMethod is not overridden, so BaseApi's default
        // method applies.
        return null;
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public Class<?> getBean() {
        return AgencyAppConfig.class;
    }
}
