/*
 * Asks the number service for the staff member's registered phone and virtual number. The call is
 * a POST that sends AgencyHeader's headers and a body with only the DASHeaderParam. The path
 * depends on two flags: isAplusPath, then ApiReplaceUtil.shouldReplaceUrl. The reply is parsed
 * into GetPhoneNumberBean.
 */
package com.jalratix.housekeeper.product.agency.dascom.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.constant.AgencyHeader;
import com.jalratix.housekeeper.product.agency.dascom.bean.GetPhoneNumberBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取报备手机号码: the staff member's registered phone and virtual number.
 */
public class GetPhoneApi extends DASApi {

    /**
     * This is null until setHeader is called; the body then holds null under "header".
     */
    private DASHeaderParam header;

    public GetPhoneApi(Context context, ResponseListener listener) {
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
        // The headers are built afresh from the context on each call, in place of the base class's
        // headers.
        return AgencyHeader.getHeaders(mContext);
    }

    @Override
    public String getPath() {
        // For example, isAplusPath true with replace on gives "get-virtual-phone", and with
        // replace off gives "dascom_get_number". When isAplusPath is false the result is
        // "GetMsisdn.do" whatever the replace setting is.
        if (isAplusPath()) {
            if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
                return "get-virtual-phone";
            } else {
                return "dascom_get_number";
            }
        } else {
            return "GetMsisdn.do";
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
        return GetPhoneNumberBean.class;
    }
}
