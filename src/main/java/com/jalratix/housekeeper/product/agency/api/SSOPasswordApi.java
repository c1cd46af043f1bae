/*
 * Posts a staff number and password to a password endpoint on the SSO domain, with an MD5
 * signature over both. Unlike the AgencyApi requests here, it extends HKApi and builds its own
 * base URL, which carries the company code read from shared preferences as a query parameter.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.constant.SSOApiUtil;
import com.jalratix.housekeeper.main.api.HKApi;
import com.jalratix.housekeeper.utils.MD5;

import java.util.HashMap;
import java.util.Map;

public class SSOPasswordApi extends HKApi {

    private String account;
    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public SSOPasswordApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // The path is empty, because the endpoint name is already part of getBaseUrl.
        return "";
    }

    @Override
    public Object getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("StaffNo", account);
        params.put("Password", password);
        // AppNo is a fixed literal and is sent the same on every request.
        params.put("AppNo", "A+");
        // Sign is the MD5 of account, then password, then a fixed suffix literal, joined in that
        // order. Changing the order or the suffix changes every digest.
        params.put("Sign", MD5.md5(account + password + "<SIGN_SALT>"));
        return params;
    }

    @Override
    public Class<?> getBean() {
        return null;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public String getBaseUrl() {
        // CITY_CODE is read through SprfUtil. If nothing is stored, the default empty string is
        // appended, giving a CompanyCode parameter with no value.
        String companyCode = SprfUtil.getString(mContext, "CITY_CODE", "");
        return SSOApiUtil.getApiDomainUtil() + "json/reply/PasswordRequest?CompanyCode=" + companyCode;
    }
}
