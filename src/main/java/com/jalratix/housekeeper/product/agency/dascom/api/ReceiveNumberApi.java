package com.jalratix.housekeeper.product.agency.dascom.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.constant.AgencyHeader;
import com.jalratix.housekeeper.product.agency.dascom.bean.ReceiveNumberBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取虚拟号: asks the number service for the virtual number to dial for a call to a property's
 * contact.
 */
public class ReceiveNumberApi extends DASApi {

    /**
     * Set both header and body before sending. Whatever is unset goes out as null.
     */
    private DASHeaderParam header;
    private ReceiveBodyParam body;

    public ReceiveNumberApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setHeader(DASHeaderParam header) {
        this.header = header;
    }

    public void setBody(ReceiveBodyParam body) {
        this.body = body;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AgencyHeader.getHeaders(mContext);
    }

    @Override
    public String getPath() {
        // This makes the same three-way choice as GetPhoneApi, using the receive endpoints.
        if (isAplusPath()) {
            if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
                return "receive-virtual-phone";
            } else {
                return "dascom_receive_number";
            }
        } else {
            return "ReceiveNumber.do";
        }
    }

    @Override
    public Object getParams() {
        // The header and body are sent as nested objects under the keys "header" and "body".
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("header", header);
        params.put("body", body);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return ReceiveNumberBean.class;
    }
}
