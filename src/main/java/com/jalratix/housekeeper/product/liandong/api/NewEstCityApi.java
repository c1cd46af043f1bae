/*
 * Fetches from the EstCity path and reads the reply as NewEstCityBean. The only param is loaddis
 * set to the boolean true, and the class takes no caller input, so every instance sends identical
 * params.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.NewEstCityBean;

import java.util.HashMap;
import java.util.Map;

public class NewEstCityApi extends LDApi{

    public NewEstCityApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }


    @Override
    public String getPath() {
        return "EstCity";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("loaddis", true);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return NewEstCityBean.class;
    }
}
