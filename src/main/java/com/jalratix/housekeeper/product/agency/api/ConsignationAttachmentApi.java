/*
 * Requests the attachment paths of one consignation by its KeyId in a POST. getParams wraps KeyId
 * in a new single-entry map, and getPath chooses between two paths by
 * ApiReplaceUtil.shouldReplaceUrl(mContext). ConsignationAttachmenListBean is the class given by
 * getBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.ConsignationAttachmenListBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 盘源委托附件地址
 */
public class ConsignationAttachmentApi extends AgencyApi {

    /**
     * 根据KeyId，获取委托属的附件地址
     */
    private String KeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public ConsignationAttachmentApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ? "property/entrust-path" : "WebApiProperty/property-entrust-for-keyid-path";
    }

    @Override
    public Object getParams() {
        // The map is typed String to String since KeyId is the only value, and a null KeyId is
        // still put under its key.
        Map<String, String> map = new HashMap<>();
        map.put("KeyId", KeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return ConsignationAttachmenListBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
