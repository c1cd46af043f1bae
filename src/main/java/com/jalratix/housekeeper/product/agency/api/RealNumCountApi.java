package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.RealNumAuthorizeBean;

import java.util.Map;

/**
 * Forwards a caller-built String map unchanged to "property/get_RealNumber" and parses the reply
 * as RealNumAuthorizeBean.
 */
public class RealNumCountApi extends AgencyApi {
    /**
     * The setter stores the caller's map reference, not a copy, so later changes to that map reach
     * getParams. If setParams is never called, getParams returns null.
     */
    private Map<String, String> mParams;

    public RealNumCountApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setParams(Map<String, String> params) {
        mParams = params;
    }

    @Override
    public String getPath() {
        return "property/get_RealNumber";
    }

    @Override
    public Object getParams() {
        return mParams;
    }

    @Override
    public Class<?> getBean() {
        return RealNumAuthorizeBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
