/*
 * Removes a property from the followed list as the counterpart of FavoritePropApi. It sends the
 * same single-KeyId body and reads the same SimpleBean reply, and only the endpoint paths differ.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description 关注房源取消
 *
 */
public class FavoritePropCancelApi extends AgencyApi {

    //    房源keyId
    private String KeyId;

    public FavoritePropCancelApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    /**
     * Returns property/cancel-favorite-property when ApiReplaceUtil.shouldReplaceUrl(mContext) is
     * true and WebApiProperty/cancel_favorite_property otherwise, checked on each call.
     */
    @Override
    public String getPath() {
        // 新旧接口切换
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ?
                "property/cancel-favorite-property" : "WebApiProperty/cancel_favorite_property";
    }

    @Override
    public Object getParams() {
        // Builds a new map on each call holding just KeyId, which is null if setKeyId was never
        // called.
        Map<String, Object> map = new HashMap<>();
        map.put("KeyId", KeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return SimpleBean.class;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }
}
