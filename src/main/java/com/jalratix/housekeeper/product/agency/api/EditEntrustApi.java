/*
 * Updates a property entrustment record by POSTing an AddEntrustBO that the caller builds to
 * property/property-trust-record-modify. setAddEntrustBO must run before getParams, because
 * getParams returns that object itself as the body.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AddEntrustBO;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

/**
 * Description : 编辑房源确认委托书
 *
 */
public class EditEntrustApi extends AgencyApi {


    private AddEntrustBO mAddEntrustBO;
    private boolean IsMobileRequest;

    public EditEntrustApi(Context context, ResponseListener listener) {
        super(context, listener);
        IsMobileRequest = true;
    }

    public void setAddEntrustBO(AddEntrustBO addEntrustBO) {
        mAddEntrustBO = addEntrustBO;
    }

    @Override
    public String getPath() {
        return "property/property-trust-record-modify";
    }

    /**
     * Returns the stored object unchanged, so the body carries whatever the AddEntrustBO holds. If
     * setAddEntrustBO was never called, the body is null.
     */
    @Override
    public Object getParams() {
        return mAddEntrustBO;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }
}
