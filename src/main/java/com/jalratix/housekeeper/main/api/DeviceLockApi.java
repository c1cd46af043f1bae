/*
 * Sends a POST to DeviceLock with no parameters, using HKApi's base URL and headers, and parses
 * the reply into DeviceLockBean.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.bean.DeviceLockBean;

public class DeviceLockApi extends HKApi {

    public DeviceLockApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public String getPath() {
        return "DeviceLock";
    }

    @Override
    public Object getParams() {
        // Returns null, so no parameter map is supplied for the POST.
        return null;
    }

    @Override
    public Class<?> getBean() {
        return DeviceLockBean.class;
    }
}
