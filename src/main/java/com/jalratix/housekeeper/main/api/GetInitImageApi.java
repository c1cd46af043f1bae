/*
 * Fetches the StartAnimation data with GET and no parameters from HKApi's base URL, and parses it
 * into InitImgUrlBean.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.bean.InitImgUrlBean;

public class GetInitImageApi extends HKApi {

    public GetInitImageApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    public String getPath() {
        return "StartAnimation";
    }

    @Override
    public Object getParams() {
        // Null: the GET carries no parameters.
        return null;
    }

    @Override
    public Class<?> getBean() {
        return InitImgUrlBean.class;
    }
}
