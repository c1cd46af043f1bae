/*
 * Fetches all photos for a record identified by both keyId and houseKeyId. getPath picks
 * "property/real-survey-photos" when ApiReplaceUtil.shouldReplaceUrl is true and the
 * WebApiProperty path otherwise. The reply becomes RealPhotosBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.RealPhotosBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片
 */
public class RealPhotoAllApi extends AgencyApi {

    /**
     * These are two separate keys: setting one does not fill the other, and both are sent on every
     * request.
     */
    private String houseKeyId;
    private String keyId;

    public String getHouseKeyId() {
        return houseKeyId;
    }

    public void setHouseKeyId(String houseKeyId) {
        this.houseKeyId = houseKeyId;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public RealPhotoAllApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)){
            return "property/real-survey-photos";
        }
        return "WebApiProperty/get_all_photos";
    }

    @Override
    public Object getParams() {
        // Only KeyId and HouseKeyId are sent, from an empty map instead of getBaseField; an unset
        // key goes out as null.
        Map<String, Object> map = new HashMap<>();
        map.put("KeyId" ,keyId);
        map.put("HouseKeyId" ,houseKeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return RealPhotosBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
