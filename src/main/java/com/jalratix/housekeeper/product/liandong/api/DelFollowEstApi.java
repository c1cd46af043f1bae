/*
 * Sends the removal counterpart of AddFollowEstApi: it uses the same FollowEstate path, the same
 * EstId parameter and the same BooleanBean reply, with the estate id fixed at construction.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.BooleanBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 取消 点赞 or 取消收藏 楼盘
 */
public class DelFollowEstApi extends LDApi {

    private String estId;

    public DelFollowEstApi(Context context, ResponseListener responseListener, String estId) {
        super(context, responseListener);
        this.estId = estId;
    }

    @Override
    public int getMethod() {
        // Method code 3 is the only thing that distinguishes this request from the add-follow one.
        return 3;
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
