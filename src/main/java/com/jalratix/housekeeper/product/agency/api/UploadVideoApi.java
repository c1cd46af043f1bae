/*
 * Describes the POST request that uploads real-survey videos, sent as a list of Photos to a fixed
 * property/ path with no ApiReplaceUtil switch. Callers set the fields, then the base class reads
 * the overrides. The reply is parsed into UploadImageBean, the same bean the photo upload uses.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.Photos;
import com.jalratix.housekeeper.product.agency.bean.UploadImageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadVideoApi extends AgencyApi {
    private List<Photos> Photos;
    private String RealKeyId;
    private String KeyId;
    /**
     * Starts true; the setter here is setMobileRequest, not setIsMobileRequest as in
     * UploadImageApi.
     */
    private boolean IsMobileRequest = true;

    public UploadVideoApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public List<Photos> getPhotos() {
        return Photos;
    }

    public void setPhotos(List<Photos> Photos){
        this.Photos = Photos;
    }

    public String getRealKeyId() {
        return RealKeyId;
    }

    public void setRealKeyId(String RealKeyId){
        this.RealKeyId = RealKeyId;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId){
        this.KeyId = KeyId;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    @Override
    public String getPath() {
        return "property/upload-real-survey-video";
    }

    @Override
    public Object getParams() {
        // Built afresh per call with the same keys as UploadImageApi minus
        // DecorationSituationKeyId; unset fields are sent as null values.
        Map<String, Object> params = new HashMap<>();
        params.put("Photos", Photos);
        params.put("RealKeyId", RealKeyId);
        params.put("KeyId", KeyId);
        params.put("IsMobileRequest", IsMobileRequest);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return UploadImageBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
