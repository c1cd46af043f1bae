package com.jalratix.housekeeper.product.agency.dascom.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.constant.AgencyHeader;
import com.jalratix.housekeeper.product.agency.dascom.bean.GetPhoneNumberObjectBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取员工隐私号码对象: the staff member's number record; callers only read the result code.
 */
public class GetPhoneObjectApi extends DASApi {

    private DASHeaderParam header;

    public GetPhoneObjectApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setHeader(DASHeaderParam header) {
        this.header = header;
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
        if (isAplusPath()) {
            if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
                return "get-virtual-phone-object";
            } else {
                return "dascom_get_number_object";
            }
        } else {
            return "GetMsisdnObject.do";
        }
    }

    @Override
    public Object getParams() {
        // Only the header is sent, under the key "header".
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("header", header);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return GetPhoneNumberObjectBean.class;
    }
}
