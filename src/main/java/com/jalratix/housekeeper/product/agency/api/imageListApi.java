/*
 * Lists real-survey photos by POST and parses the reply into ImagesItemBaseBean; both ids are
 * fixed at construction, since there are no setters.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;

import java.util.Map;

public class imageListApi extends AgencyApi {

    /**
     * Fixed path; unlike the Upload requests it has no ApiReplaceUtil variant.
     */
    private final String IMAGE_LIST_URL = "property/real-survey-photos";
    private String mHouseKeyId;
    private String mKeyId;

    public imageListApi(Context context, ResponseListener listener, String keyId, String houseKeyId) {
        super(context, listener);
        mKeyId = keyId;
        mHouseKeyId = houseKeyId;
    }

    @Override
    public String getPath() {
        return IMAGE_LIST_URL;
    }

    @Override
    public Object getParams() {
        // Starts from the map getBaseField returns and adds KeyId and HouseKeyId to it, replacing
        // any entries already under those keys.
        Map<String, Object> mapParames = getBaseField();
        mapParames.put("KeyId", mKeyId);
        mapParames.put("HouseKeyId", mHouseKeyId);
        return mapParames;
    }

    @Override
    public Class<?> getBean() {
        return ImagesItemBaseBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
