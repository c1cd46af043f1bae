/*
 * Checks the protected duration for one record. setKeyId supplies the key, getParams adds a fixed
 * mobile flag, and getPath switches on ApiReplaceUtil.shouldReplaceUrl. The reply is parsed as
 * RealProtectedDurationBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.RealProtectedDurationBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class RealProtectedDurationApi extends AgencyApi {

    private String keyId;

    public RealProtectedDurationApi(Context mContext, ResponseListener mListener) {
        super(mContext, mListener);
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/check-real-protected-duration";
        }
        return "WebApiProperty/Check_RealProtectedDuration";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("KeyId", keyId);
        // Always true and not settable, unlike RemindRecordApi, where the same key comes from a
        // setter and defaults to false.
        params.put("IsMobileRequest", true);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return RealProtectedDurationBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
