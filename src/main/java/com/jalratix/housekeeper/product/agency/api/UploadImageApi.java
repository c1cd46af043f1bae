/*
 * Describes the POST request that uploads a set of real-survey photos for a property. Callers fill
 * the fields through the setters, then the AgencyApi base class reads getPath, getParams,
 * getMethod and getBean to send it and parse the reply into UploadImageBean. The endpoint path
 * depends on ApiReplaceUtil.shouldReplaceUrl, and the body is a map whose keys repeat the field
 * names.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.Photos;
import com.jalratix.housekeeper.product.agency.bean.UploadImageBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadImageApi extends AgencyApi{

    private List<Photos> Photos;
    private String RealKeyId;
    private String KeyId;
    /**
     * Defaults to true, so the flag is sent as true unless setIsMobileRequest(false) is called.
     */
    private boolean IsMobileRequest = true;
    private String DecorationSituationKeyId;

    public UploadImageApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public String getDecorationSituationKeyId() {
        return DecorationSituationKeyId;
    }

    public void setDecorationSituationKeyId(String decorationSituationKeyId) {
        DecorationSituationKeyId = decorationSituationKeyId;
    }

    public List<Photos> getPhotosList() {
        return Photos;
    }

    public void setPhotosList(List<Photos> Photos){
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

    public void setIsMobileRequest(boolean IsMobileRequest){
        this.IsMobileRequest = IsMobileRequest;
    }
    @Override
    public String getPath() {
        // UploadLimitApi uses the same switch: when the flag is set for this context the property/
        // path is used, otherwise the WebApiProperty/ one.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/upload-real-survey";
        } else {
            return "WebApiProperty/upload_real";
        }
    }

    @Override
    public Object getParams() {
        // A new map is built on each call from the current field values; unset fields go in as
        // null values, since HashMap accepts them.
        Map<String, Object> params = new HashMap<>();
        params.put("Photos", Photos);
        params.put("RealKeyId", RealKeyId);
        params.put("KeyId", KeyId);
        params.put("IsMobileRequest", IsMobileRequest);
        params.put("DecorationSituationKeyId",DecorationSituationKeyId);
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
