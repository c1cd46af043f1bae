/*
 * Sets or clears the VIP flag on a single inquiry through a POST to a fixed batch path. getParams
 * turns the one stored key id into a one-element list, so the batch endpoint always receives a
 * batch of size one. AgencyBean is the class given by getBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CustomerApiApi extends AgencyApi {

    private String mKeyId;
    private boolean mVip;

    public CustomerApiApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setKeyId(String id) {
        mKeyId = id;
    }

    public void setVip(boolean vip) {
        mVip = vip;
    }

    @Override
    public String getPath() {
        return "Inquiry/batch-inquiry-vip";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // Arrays.asList(mKeyId) yields a one-element list even when mKeyId is null, giving [null]
        // in that case.
        map.put("InquiryKeyIds", Arrays.asList(mKeyId));
        map.put("VipFlag", mVip);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
