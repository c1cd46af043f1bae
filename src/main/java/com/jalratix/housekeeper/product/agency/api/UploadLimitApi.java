/*
 * Requests the real-survey upload settings by POST and parses them into UploadLimitBean; the path
 * follows the same ApiReplaceUtil switch as UploadImageApi.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.UploadLimitBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class UploadLimitApi extends AgencyApi {

    public UploadLimitApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    @Override
    public String getPath() {
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)){
            return "property/real-survey-setting";
        }else{
            return "WebApiProperty/get_propety_real_setting";
        }

    }

    @Override
    public Object getParams() {
        // No parameters are supplied: null is returned rather than an empty map, so nothing needs
        // to be set before sending.
        return null;
    }

    @Override
    public Class<?> getBean() {
        return UploadLimitBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
