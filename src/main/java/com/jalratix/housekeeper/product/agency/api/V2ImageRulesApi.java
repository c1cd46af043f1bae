/*
 * Asks by POST for the real-survey photo rules of a property, identified by both a property KeyId
 * and a RealKeyId, and parses them into V2ImageRulesBean. Both setters should be called before
 * sending, because each unset id is put into the map as null.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.V2ImageRulesBean;

import java.util.HashMap;
import java.util.Map;

public class V2ImageRulesApi extends AgencyApi {

    private String mKeyId;
    private String mRealKeyId;

    public V2ImageRulesApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    public void setKeyId(String keyId) {
        mKeyId = keyId;
    }

    public void setRealKeyId(String realKeyId) {
        mRealKeyId = realKeyId;
    }

    @Override
    public String getPath() {
        return "property/real-survey-rule";
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Object getParams() {
        // A fresh map per call, holding just the two ids under KeyId and RealKeyId.
        Map<String, Object> map = new HashMap<>();
        map.put("KeyId", mKeyId);
        map.put("RealKeyId", mRealKeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return V2ImageRulesBean.class;
    }
}
