/*
 * Removes one property entrustment record by POSTing its KeyId and a mobile flag to
 * property/property-trust-record-remove, and reads the reply as AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 删除房源确认委托书记录
 *
 */
public class DeleteEntrustByKeyIdApi extends AgencyApi {


    private String KeyId;
    /**
     * Set to true at declaration and has no setter, so every request from this class carries
     * IsMobileRequest as true.
     */
    private boolean IsMobileRequest = true;

    public DeleteEntrustByKeyIdApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    @Override
    public String getPath() {
        return "property/property-trust-record-remove";
    }

    @Override
    public Object getParams() {
        // Uses a new HashMap, not getBaseField, so only these two keys are sent. A null KeyId is
        // still put.
        Map<String, Object> map = new HashMap<>();

        map.put("KeyId", KeyId);
        map.put("IsMobileRequest", IsMobileRequest);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }
}
