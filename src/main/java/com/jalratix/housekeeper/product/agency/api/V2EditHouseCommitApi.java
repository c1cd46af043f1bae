/*
 * Submits an edited property by POST: the request bean given to setReq is returned unchanged as
 * the parameters, and the reply is parsed into the generic AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.V2EditHouseReqBean;

public class V2EditHouseCommitApi extends AgencyApi {

    private V2EditHouseReqBean mBean;

    public V2EditHouseCommitApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    public void setReq(V2EditHouseReqBean req) {
        mBean = req;
    }

    @Override
    public String getPath() {
        return "property/property-edit";
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Object getParams() {
        // Returns the caller's bean object itself, not a copy; null if setReq was never called.
        return mBean;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }
}
