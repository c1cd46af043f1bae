/*
 * Deletes one real survey by POST, identified by the id passed to setRealKeyId, and parses the
 * reply into the generic AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;
import java.util.Map;

public class V2RealSurveyDeleteApi extends AgencyApi {

    /**
     * The only id this request carries; null until setRealKeyId is called.
     */
    private String mRealKeyId;

    public V2RealSurveyDeleteApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    public void setRealKeyId(String realKeyId) {
        mRealKeyId = realKeyId;
    }

    @Override
    public String getPath() {
        return "property/delete-realSurvey-by-keyId";
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // The real-survey id is sent under the key KeyId, not RealKeyId, and the mobile flag is
        // fixed at true.
        map.put("KeyId", mRealKeyId);
        map.put("IsMobileRequest", true);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }
}
