/*
 * Describes one POST request for a property's exclusive trust records. The caller sets the key id,
 * and the overrides return the path, a body holding only KeyId and OnlyTrustBean as the bean
 * class.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.OnlyTrustBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 独家委托: exclusive trust records of the property with the given KeyId.
 */
public class OnlyTrustApi extends AgencyApi {

    private String keyId;

    public OnlyTrustApi(Context context, ResponseListener listener) {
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
        // Which of the two paths is used depends on ApiReplaceUtil.shouldReplaceUrl(mContext),
        // checked again each time the path is asked for.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/only-trusts";
        }
        return "WebApiProperty/get_only_trusts";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // Built fresh on every call from the current keyId; an unset key goes out as a null value
        // under KeyId.
        map.put("KeyId", keyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return OnlyTrustBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
