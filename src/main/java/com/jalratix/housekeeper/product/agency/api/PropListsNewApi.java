/*
 * Sends a GetPropsParamReqModel object to the fixed path property/auto-property as the whole
 * request body and maps the reply to PropListsBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PropListsBean;

public class PropListsNewApi extends AgencyApi {

    private GetPropsParamReqModel propLists;

    public PropListsNewApi(Context context, ResponseListener l) {
        super(context, l);
    }

    public GetPropsParamReqModel getPropLists() {
        return propLists;
    }

    public void setPropLists(GetPropsParamReqModel propLists) {
        this.propLists = propLists;
    }

    @Override
    public String getPath() {
        return "property/auto-property";
    }

    @Override
    public Object getParams() {
        // The model object is handed over as it stands rather than copied into a map, and it is
        // null until setPropLists is called.
        return propLists;
    }

    @Override
    public Class<?> getBean() {
        return PropListsBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
