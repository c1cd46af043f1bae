/*
 * Loads the photos of one real survey by POST, looked up by the id set through setRealKeyId, and
 * parses them into V2RealSurveyGetBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.V2RealSurveyGetBean;

import java.util.HashMap;
import java.util.Map;

public class V2RealSurveyGetApi extends AgencyApi {

    private String mRealKeyId;

    public V2RealSurveyGetApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    public void setRealKeyId(String realKeyId) {
        mRealKeyId = realKeyId;
    }

    @Override
    public String getPath() {
        return "property/byrealid-real-survey-photos";
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // As in V2RealSurveyDeleteApi, the real-survey id goes under KeyId, with IsMobileRequest
        // always true; a missing id is put as null.
        map.put("KeyId", mRealKeyId);
        map.put("IsMobileRequest", true);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return V2RealSurveyGetBean.class;
    }
}
