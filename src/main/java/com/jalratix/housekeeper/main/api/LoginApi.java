/*
 * Posts a domain account and password to the Login path and parses the reply into DomainUserBean.
 * Both setters must run before getParams, because it trims each field and a null field would throw
 * there.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.bean.DomainUserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：域帐号登录
 */
public class LoginApi extends HKApi {

    private String DomainAccount;
    private String DomainPass;

    public void setDomainAccount(String domainAccount) {
        DomainAccount = domainAccount;
    }

    public void setDomainPass(String domainPass) {
        DomainPass = domainPass;
    }

    public LoginApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }


    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public String getPath() {
        return "Login";
    }

    @Override
    public Object getParams() {
        Map<String,Object> params=new HashMap<>();
        //去除两端空格
        params.put("DomainAccount", DomainAccount.trim());
        params.put("DomainPass", DomainPass.trim());
        return params;
    }

    @Override
    public Class<?> getBean() {
        return DomainUserBean.class;
    }
}
