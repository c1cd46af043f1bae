/*
 * Calls the Dept path with one fixed param, path set to EstType, and reads the reply as
 * NewEstTypeBean. It takes no caller input, so every request is the same.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.NewEstTypeBean;

import java.util.HashMap;
import java.util.Map;

public class NewEstTypeApi extends LDApi {
    public NewEstTypeApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        return "Dept";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("path", "EstType");
        return params;
    }

    @Override
    public Class<?> getBean() {
        return NewEstTypeBean.class;
    }
}
