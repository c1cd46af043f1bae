package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.bean.InfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads one official message by its id over GET and parses it as InfoBean. setId must be called
 * before sending, or id 0 is asked for.
 */
public class InfoApi extends HKApi {

    private int id;

    public InfoApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    public String getPath() {
        return "Info";
    }

    @Override
    public Object getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("infoId", String.valueOf(id));
        return params;
    }

    @Override
    public Class<?> getBean() {
        return InfoBean.class;
    }
}
