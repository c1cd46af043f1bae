/*
 * Describes one POST request for a property's take-see records. The caller sets the key id, and
 * the overrides supply the path, a body with one entry and the bean class AllTakeSeeBO.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AllTakeSeeBO;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 带看记录: all take-see records of the property with the given KeyId.
 */
public class AllTakeSeeApi extends AgencyApi {

    private String keyId;

    public AllTakeSeeApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    @Override
    public String getPath() {
        // The path is chosen on each call from ApiReplaceUtil.shouldReplaceUrl, so the choice
        // follows that check at the time the request is built.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/takesees";
        }
        return "WebApiProperty/get_all_takesee";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // keyId is read when getParams runs, so setKeyId has to come first. A null key is put into
        // the map as is, with no check.
        map.put("KeyId", keyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AllTakeSeeBO.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
