/*
 * Abstract base for the liandong request classes that fixes two things for them, both resolved
 * with mContext: the base URL, taken from ApiDomainUtil's getLianDongUrl, and the headers, taken
 * from LDHeader. None of the subclasses shown override either; they supply only path, params and
 * bean.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.BaseApi;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.liandong.constant.LDHeader;

import java.util.Map;

/**
 * 联动楼盘下所有的api都继承该api
 */
public abstract class LDApi extends BaseApi {

    public LDApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getBaseUrl() {
        return ApiDomainUtil.getApiDomainUtil().getLianDongUrl(mContext);
    }

    @Override
    public Map<String, String> getHeaders() {
        return LDHeader.getHeaders(mContext);
    }
}
