/*
 * Posts one inquiry key id to move a customer inquiry from public to private, with the reply
 * parsed as SimpleBean. The path is customer/public-to-private when
 * ApiReplaceUtil.shouldReplaceUrl is true for the context and
 * WebApiCustomer/transfer_private_inquiry otherwise.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class TransferPrivateInquiryReqApi extends AgencyApi {
    private String inquiryKeyId;

    public String getInquiryKeyId() {
        return inquiryKeyId;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        this.inquiryKeyId = inquiryKeyId;
    }

    public TransferPrivateInquiryReqApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // This is checked on each call rather than fixed at construction.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "customer/public-to-private";
        }
        return "WebApiCustomer/transfer_private_inquiry";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // The field is lower camel case, but the key sent is InquiryKeyId. An unset id is sent as
        // null.
        map.put("InquiryKeyId", inquiryKeyId);

        return map;
    }

    @Override
    public Class<?> getBean() {
        return SimpleBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
