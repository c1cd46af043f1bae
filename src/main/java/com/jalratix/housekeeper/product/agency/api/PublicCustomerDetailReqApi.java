/*
 * Fetches one public customer's detail. setKeyId and setContactName fill the two values, getParams
 * sends them, and the path switches on ApiReplaceUtil.shouldReplaceUrl. The reply is parsed as
 * PublicCustomerDetailRespBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PublicCustomerDetailRespBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取公共客源详情
 */
public class PublicCustomerDetailReqApi extends AgencyApi {


    private String keyId;

    private String contactName;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public PublicCustomerDetailReqApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // When true, this returns the singular "customer/public-customer", distinct from the
        // plural "customer/public-customers" used by PublicCustomerApi.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "customer/public-customer";
        }
        return "WebApiCustomer/public_customer_detail";
    }

    @Override
    public Object getParams() {
        // Built from an empty map rather than getBaseField, so only these two keys are sent. A
        // setter left uncalled sends its key with a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("KeyId", keyId);
        map.put("ContactName", contactName);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return PublicCustomerDetailRespBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
