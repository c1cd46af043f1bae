package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.bean.InfoListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads one page of official messages over GET, starting at startIndex (0 for the first page) and
 * at most 10 long, and parses it as InfoListBean. The callers take a page shorter than 10 as the
 * last one, so the page length must stay 10.
 */
public class InfoListApi extends HKApi {

    private int startIndex;

    public InfoListApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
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
        params.put("startIndex", String.valueOf(startIndex));
        params.put("length", "10");
        return params;
    }

    @Override
    public Class<?> getBean() {
        return InfoListBean.class;
    }
}
