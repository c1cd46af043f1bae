/*
 * Sends a POST to a fixed call-phone path with an HQCallphoneModel as the body, and maps the reply
 * to the general AgencyBean. The model must be set through setHqCallphoneModel before the request
 * is built, since getParams returns the field directly.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

public class HQCallphoneApi extends AgencyApi {
    private HQCallphoneModel hqCallphoneModel;

    public HQCallphoneApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public HQCallphoneModel getHqCallphoneModel() {
        return hqCallphoneModel;
    }

    public void setHqCallphoneModel(HQCallphoneModel hqCallphoneModel) {
        this.hqCallphoneModel = hqCallphoneModel;
    }

    @Override
    public String getPath() {
        return "WebApiProperty/virtual_call_phone";
    }

    @Override
    public Object getParams() {
        return hqCallphoneModel;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
