/*
 * Publishes a property advert by POST to an External/ path, sending the property id and the trade
 * type set through the setters, and parses the reply into V2PublishHouseBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.V2PublishHouseBean;

import java.util.HashMap;
import java.util.Map;

public class V2PublishHouseApi extends AgencyApi {

    private String mKeyId;
    /**
     * Passed through unchanged as the TradeType entry; no value is checked here.
     */
    private String mTradeType;

    public V2PublishHouseApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    public void setKeyId(String keyId) {
        mKeyId = keyId;
    }

    public void setTradeType(String tradeType) {
        mTradeType = tradeType;
    }

    @Override
    public String getPath() {
        return "External/batch-create-property-advert";
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("KeyId", mKeyId);
        map.put("TradeType", mTradeType);
        // Unlike the upload requests, this flag has no field or setter: it is always sent as true.
        map.put("IsMobileRequest", true);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return V2PublishHouseBean.class;
    }
}
