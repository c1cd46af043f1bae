/*
 * Fetches one estate from the Estate path by the id set through setEstId and reads the reply as
 * NewEstDetailBean.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.NewEstDetailBean;

import java.util.HashMap;
import java.util.Map;

public class NewEstDetailApi extends LDApi {
    private String estId;

    public NewEstDetailApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setEstId(String estId) {
        this.estId = estId;
    }

    @Override
    public String getPath() {
        return "Estate";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        // The key here is lowercase id, unlike the EstId key used by the other estate calls. An
        // estId never set puts null here.
        params.put("id", estId);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return NewEstDetailBean.class;
    }
}
