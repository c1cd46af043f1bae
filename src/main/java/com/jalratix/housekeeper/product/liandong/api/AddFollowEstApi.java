/*
 * Sends an add-follow request for one estate, whose id is fixed at construction, to the
 * FollowEstate path and expects a BooleanBean back.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.BooleanBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 点赞 or 收藏 楼盘
 */
public class AddFollowEstApi extends LDApi {

    private String estId;

    public AddFollowEstApi(Context context, ResponseListener responseListener, String estId) {
        super(context, responseListener);
        this.estId = estId;
    }

    @Override
    public int getMethod() {
        // Method code 1 separates this add from DelFollowEstApi (code 3) and FollowEstEnableApi
        // (the base method), which use the same FollowEstate path.
        return 1;
    }

    @Override
    public String getPath() {
        return "FollowEstate";
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        m.put("EstId", estId);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return BooleanBean.class;
    }
}
