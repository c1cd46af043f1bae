/*
 * Requests the trustor list for a property key and parses the reply into GetTrustorslistBean.
 * Unlike GetTrustorsApi, it attaches the current user's id, department id and stored phone to
 * every request, whatever the city. The key id and a fixed mobile flag go with them.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.agency.bean.GetTrustorslistBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

import java.util.HashMap;
import java.util.Map;

public class GetTrustorsListApi extends AgencyApi {

    private String keyId;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public GetTrustorsListApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/trustors";
        }
        return "WebApiProperty/get_trustorslist";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // Both ids come from PermUserUtil.getIdentify when getParams runs, so they reflect the
        // identity held at that moment, not when keyId was set.
        map.put("UserKeyId", PermUserUtil.getIdentify().getUId());
        map.put("DepartmentKeyId", PermUserUtil.getIdentify().getDepartId());
        // Read from stored preferences under SHENZHEN_MOBILE for every city, with an empty string
        // passed as the default.
        map.put("UserPhone", SprfUtil.getString(mContext, "SHENZHEN_MOBILE", ""));
        map.put("KeyId", keyId);
        // Always true; no field controls it.
        map.put("IsMobileRequest", true);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return GetTrustorslistBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
