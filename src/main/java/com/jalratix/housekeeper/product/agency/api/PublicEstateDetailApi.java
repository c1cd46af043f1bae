/*
 * Describes one POST request for a single public estate's detail. The caller sets its key id, and
 * the overrides provide the path, a one-entry body and PublicEstateDetailBean as the bean class.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PublicEstateDetailBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 公开楼盘详情: detail of one public property, KeyId being its key id.
 */
public class PublicEstateDetailApi extends AgencyApi {

    private String keyId;

    public PublicEstateDetailApi(Context context, ResponseListener listener) {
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
        // Both paths name the same request; ApiReplaceUtil.shouldReplaceUrl(mContext) decides
        // between them each time getPath is called.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/public-estate-detail";
        }
        return "WebApiProperty/public_estate_detail";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // keyId is read here, not in the constructor, so it must be set before the params are
        // taken. An unset key is sent as null under KeyId.
        map.put("KeyId", keyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return PublicEstateDetailBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
