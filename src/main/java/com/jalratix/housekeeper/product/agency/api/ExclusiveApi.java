/*
 * Fetches exclusive-listing details for one property. setKeyId supplies the key, getParams sends
 * it as the only body entry, and ExclusiveBean is the response type.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.ExclusiveBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;

/**
 * Description : 独家详情
 *
 */
public class ExclusiveApi extends AgencyApi {

    private String KeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public ExclusiveApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    /**
     * Uses property/only-trusts when ApiReplaceUtil.shouldReplaceUrl(mContext) is true and
     * WebApiProperty/get_only_trust otherwise. The choice is made on each call.
     */
    @Override
    public String getPath() {
        // 新旧接口切换
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ?
                "property/only-trusts" :"WebApiProperty/get_only_trust";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("KeyId", KeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return ExclusiveBean.class;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }
}
