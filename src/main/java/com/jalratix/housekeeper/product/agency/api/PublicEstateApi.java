/*
 * Requests the public estate data without parameters. It uses "property/public-estate" when
 * ApiReplaceUtil.shouldReplaceUrl is true for the context and the WebApiProperty path otherwise.
 * The reply is parsed as PublicEstateRespBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PublicEstateRespBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/**
 * 公开楼盘接口
 */
public class PublicEstateApi extends AgencyApi {

    public PublicEstateApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)){
            return "property/public-estate";
        }
        return "WebApiProperty/public_estate";
    }

    @Override
    public Object getParams() {
        // Returning null means this class adds no parameters, not even the base fields.
        return null;
    }

    @Override
    public Class<?> getBean() {
        return PublicEstateRespBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
