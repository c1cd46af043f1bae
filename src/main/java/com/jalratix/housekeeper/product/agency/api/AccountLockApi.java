/*
 * Requests the "AccountLock" path with no parameters and parses the reply as AccountLockBean; the
 * HTTP method is whatever setType stored, so it should be set before the request is built.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.api.HKApi;
import com.jalratix.housekeeper.product.agency.bean.AccountLockBean;

public class AccountLockApi extends HKApi {

    /**
     * Returned as the method code; stays 0 if setType is never called.
     */
    private int type;

    public AccountLockApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "AccountLock";
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public Class<?> getBean() {
        return AccountLockBean.class;
    }

    @Override
    public int getMethod() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
