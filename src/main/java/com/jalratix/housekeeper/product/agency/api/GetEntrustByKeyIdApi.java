/*
 * Fetches the trust record for one key id and parses it into EntrustRecordBO. It always uses a
 * fixed path, and unlike most request classes here it has no alternate route check.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.EntrustRecordBO;

import java.util.HashMap;
import java.util.Map;

public class GetEntrustByKeyIdApi extends AgencyApi {
    private String KeyId;
    /**
     * Always true, since no setter changes it.
     */
    private boolean IsMobileRequest = true;

    public GetEntrustByKeyIdApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setKeyId(String keyId) {
        // The only accessor for KeyId; an unset id goes out as null.
        KeyId = keyId;
    }

    @Override
    public String getPath() {
        return "property/trust-record";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("KeyId", KeyId);
        map.put("IsMobileRequest", IsMobileRequest);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return EntrustRecordBO.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
