/*
 * Requests the editable detail of the record identified by KeyId, choosing between
 * property/detail-edit and WebApiProperty/prop_detail_edit with ApiReplaceUtil.shouldReplaceUrl,
 * and maps the reply to PropDetailEditBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PropDetailEditBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class PropDetailEditApi extends AgencyApi {

    private String KeyId;

    public PropDetailEditApi(Context context, ResponseListener l) {
        super(context, l);
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/detail-edit";
        }
        return "WebApiProperty/prop_detail_edit";
    }

    @Override
    public Object getParams() {
        // The map holds only KeyId; if setKeyId was never called, the entry is present with a null
        // value.
        Map<String, String> params = new HashMap<>();
        params.put("KeyId", KeyId);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return PropDetailEditBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
