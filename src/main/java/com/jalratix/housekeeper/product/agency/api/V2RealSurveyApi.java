/*
 * Uploads a real survey by POST to property/upload-real-survey, the same path UploadImageApi uses
 * when the URL switch is on. Here a whole V2RealSurveyReqBean is the parameters and
 * V2RealSurveyBean is the reply type.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.V2RealSurveyBean;
import com.jalratix.housekeeper.product.agency.bean.V2RealSurveyReqBean;

public class V2RealSurveyApi extends AgencyApi {

    private V2RealSurveyReqBean mBean;

    public V2RealSurveyApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    public void setParam(V2RealSurveyReqBean bean) {
        mBean = bean;
    }

    @Override
    public String getPath() {
        return "property/upload-real-survey";
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Object getParams() {
        // The bean from setParam is handed over as is; null if setParam was not called.
        return mBean;
    }

    @Override
    public Class<?> getBean() {
        return V2RealSurveyBean.class;
    }
}
