/*
 * Fetches one item from the Info path by the id given through setInfoId and expects an
 * InfoDetailBean in reply. It has the same shape as ActDetailApi and differs only in path and bean
 * type.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.InfoDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 楼市信息 详情
 */
public class InfoDetailApi extends LDApi {

    /**
     * Null until setInfoId runs, and getParams still puts it under id.
     */
    private String infoId;

    public InfoDetailApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public String getPath() {
        return "Info";
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        m.put("id",infoId);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return InfoDetailBean.class;
    }
}
