/*
 * Base for requests to the housekeeper server. Each subclass inherits the base URL from
 * ApiDomainUtil and the HKHeader headers, and supplies its own path, parameters, bean class and,
 * where needed, HTTP method.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.BaseApi;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.constant.HKHeader;

import java.util.Map;

public abstract class HKApi extends BaseApi {

    public HKApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getBaseUrl() {
        return ApiDomainUtil.getApiDomainUtil().getHouseKeeperUrl();
    }

    @Override
    public Map<String, String> getHeaders() {
            // Headers are rebuilt on every call from mContext, the context inherited from BaseApi.
            return HKHeader.getHeaders(mContext);
    }
}
