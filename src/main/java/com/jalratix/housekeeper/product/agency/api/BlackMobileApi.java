/*
 * Asks the server whether a mobile number is on the black list and parses the reply as
 * BlackMobileBean. The path switches between "customer/validate-black-list" and the older web-API
 * path on the replace-URL flag alone, with no city check.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.BlackMobileBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class BlackMobileApi extends AgencyApi {

    private String Mobile;
    /**
     * A Boolean wrapper with no default, so unless setIsMobileRequest is called it goes into the
     * request as null rather than true or false.
     */
    private Boolean IsMobileRequest;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public Boolean getIsMobileRequest() {
        return IsMobileRequest;
    }

    public void setIsMobileRequest(Boolean IsMobileRequest) {
        this.IsMobileRequest = IsMobileRequest;
    }

    public BlackMobileApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ?
                "customer/validate-black-list" : "WebApiCustomer/validate_black_mobile";
    }

    @Override
    public Object getParams() {
        // Uses a fresh map rather than getBaseField, so the base IsMobileRequest true is not
        // applied here.
        Map<String, Object> map = new HashMap<>();
        map.put("Mobile", Mobile);
        map.put("IsMobileRequest", IsMobileRequest);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return BlackMobileBean.class;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }
}
