package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.BaseApi;
import com.jalratix.housekeeper.constant.HKHeader;
import com.jalratix.housekeeper.constant.SSOApiUtil;

import java.util.Map;

/**
 * Base class for SSO calls: it takes its base URL from SSOApiUtil but sends the same shared
 * headers as HKApi.
 */
public abstract class SSOApi extends BaseApi {

    public SSOApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getBaseUrl() {
        return SSOApiUtil.getApiDomainUtil();
    }

    @Override
    public Map<String, String> getHeaders() {
            return HKHeader.getHeaders(mContext);
    }
}
