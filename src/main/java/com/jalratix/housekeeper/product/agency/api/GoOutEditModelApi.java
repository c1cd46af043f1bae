/*
 * Builds a POST whose only input is a key id placed in the URL query string. getParams returns
 * null, so no body object is supplied, and the reply maps to GoOutBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.GoOutBean;

public class GoOutEditModelApi extends AgencyApi {

    private String keyid;

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public GoOutEditModelApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // keyid is concatenated as is, with no encoding. If setKeyid was never called, the query
        // reads keyid=null.
        return "customer/gooutmessage?keyid=" + keyid;
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public Class<?> getBean() {
        return GoOutBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
