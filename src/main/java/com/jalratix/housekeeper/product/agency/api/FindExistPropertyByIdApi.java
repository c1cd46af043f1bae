/*
 * Builds the request that asks the agency server about an existing property listing for a given
 * property key and trade type. A caller sets the two fields. The inherited AgencyApi code then
 * reads getPath, getParams, getBean and getMethod to send the call and parse the reply into
 * FindExistPropertyByIdBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.FindExistPropertyByIdBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class FindExistPropertyByIdApi extends AgencyApi {
    /**
     * Null until setPropertyKeyId is called, and in that case it is sent as a null value in the
     * parameter map.
     */
    private String PropertyKeyId;
    /**
     * Primitive, so it is 0 if never set, and 0 is then what gets sent.
     */
    private int TradeType;

    public FindExistPropertyByIdApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        // When ApiReplaceUtil reports true for the current context the alternate route is used;
        // otherwise the WebApiAdvert route is used.
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "external/exist-property-advert";
        }
        return "WebApiAdvert/FindExistPropertyById";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("PropertyKeyId", PropertyKeyId);
        // The int is autoboxed into the Object-valued map, which is why the map is not typed to
        // String.
        map.put("TradeType", TradeType);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return FindExistPropertyByIdBean.class;
    }

    @Override
    public int getMethod() {
        // Method code 1, the same code every request class in this package returns.
        return 1;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public int getTradeType() {
        return TradeType;
    }

    public void setTradeType(int tradeType) {
        TradeType = tradeType;
    }
}
