/*
 * Builds the query that FollowEstEnable sends to learn whether an estate is followed. The reply is
 * read as an estate list, and its total count decides the answer.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.EstListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 判断用户是否关注该楼盘
 */
public class FollowEstEnableApi extends LDApi {

    private String estId;

    public FollowEstEnableApi(Context context, ResponseListener responseListener, String estId) {
        super(context, responseListener);
        this.estId = estId;
    }

    @Override
    public String getPath() {
        return "FollowEstate";
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        m.put("_dpms", "EstId");
        // String.valueOf turns a null estId into the four-letter text null instead of a null map
        // value.
        m.put("estId", String.valueOf(estId));
        return m;
    }

    @Override
    public Class<?> getBean() {
        return EstListBean.class;
    }
}
