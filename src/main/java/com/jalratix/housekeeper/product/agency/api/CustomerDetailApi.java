/*
 * Fetches one customer's detail by KeyId in a POST. getParams builds a single-entry map, getPath
 * picks between two paths by ApiReplaceUtil.shouldReplaceUrl(mContext), and CustomerDetailBean is
 * the class given by getBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;

public class CustomerDetailApi extends AgencyApi {
    private String KeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public CustomerDetailApi(Context context, ResponseListener listener) {
        super(context, listener);
    }


    @Override
    public String getPath() {
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ? "customer/detail" : "WebApiCustomer/inquiry_detail";
    }

    @Override
    public Object getParams() {
        // A new map is built on each call, and KeyId is put even when null, so the key is always
        // present.
        HashMap<String, Object> map = new HashMap<>();
        map.put("KeyId", KeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return CustomerDetailBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
