/*
 * Adds a property to the followed list by POSTing its KeyId. The path comes from ApiReplaceUtil at
 * call time, and the reply is read as SimpleBean. FavoritePropCancelApi sends the same body to
 * reverse it.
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
 * @Description 添加房源关注
 *
 */
public class FavoritePropApi extends AgencyApi {

    //    房源keyId
    private String KeyId;



    public FavoritePropApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    /**
     * A true result from shouldReplaceUrl selects property/favorite-property, and false selects
     * WebApiProperty/favorite_property.
     */
    @Override
    public String getPath() {
        // 新旧接口切换
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ?
                "property/favorite-property" : "WebApiProperty/favorite_property";
    }

    @Override
    public Object getParams() {
        // Only KeyId is sent, and a null key is still put into the map.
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
