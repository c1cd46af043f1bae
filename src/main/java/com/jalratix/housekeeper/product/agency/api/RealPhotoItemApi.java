/*
 * Builds a POST request for the photos of one real survey and has the reply parsed into
 * RealPhotosBean. It switches between two paths on ApiReplaceUtil.shouldReplaceUrl, checked afresh
 * on each call. The body holds only the survey's key id, which is read at the moment getParams
 * runs.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.RealPhotosBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 单条实勘图片: photos of one real survey, KeyId being the real survey's key id.
 */
public class RealPhotoItemApi extends AgencyApi {

    /**
     * This holds a real survey's key id, not a property's; it stays null until setKeyId is called.
     */
    private String keyId;

    public RealPhotoItemApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/real-survey-item-photos";
        }
        return "WebApiProperty/get_photos_item";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // The entry is written even when keyId is null, so the server gets KeyId with a null value
        // rather than no key at all.
        map.put("KeyId", keyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return RealPhotosBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
