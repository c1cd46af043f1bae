/*
 * Posts a property trust record to the fixed "property/property-trust-record-add" path, sending
 * the AddEntrustBO given to setAddEntrustBO as its parameters and parsing the reply as AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AddEntrustBO;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

public class AddEntrustApi extends AgencyApi {

    private AddEntrustBO mAddEntrustBO;

    private boolean IsMobileRequest = true;

    public AddEntrustApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setAddEntrustBO(AddEntrustBO addEntrustBO) {
        mAddEntrustBO = addEntrustBO;
    }

    @Override
    public String getPath() {
        return "property/property-trust-record-add";
    }

    @Override
    public Object getParams() {
        // Null until setAddEntrustBO is called; the object is passed on as it is, not copied.
        return mAddEntrustBO;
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
