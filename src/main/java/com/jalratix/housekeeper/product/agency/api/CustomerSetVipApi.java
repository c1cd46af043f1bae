/*
 * Sets or clears the VIP mark on one customer source by POSTing to a batch endpoint. setKeyId and
 * setVip fill the two fields, getParams wraps the single key in a list, and the reply is read as
 * AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Description 客源设置 vip
 *
 */
public class CustomerSetVipApi extends AgencyApi {

    //  客源keyId
    private String mKeyId;
    //  vip标记
    private boolean mVip;

    public CustomerSetVipApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setKeyId(String keyId) {
        mKeyId = keyId;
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
        HashMap<String, Object> map = new HashMap<>();

        // Arrays.asList turns the one key into a one-element list for the batch field. A null key
        // gives a list holding a single null element.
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
        return Method.POST;
    }
}
