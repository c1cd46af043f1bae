/*
 * Wraps a POST to a fixed go-out records path. The caller sets a GoOutRecordModel through
 * setModel, getParams returns that object as the request body, and the reply maps to
 * GoOutRecordBO.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.GoOutRecordBO;
import com.jalratix.housekeeper.product.agency.bean.GoOutRecordModel;

public class GoOutRecordApi extends AgencyApi{
   /**
    * Null until setModel runs. If the request is built before then, getParams returns null and no
    * body object is given.
    */
   private GoOutRecordModel mGoOutRecordModel;

    public GoOutRecordModel getModel() {
        return mGoOutRecordModel;
    }

    public void setModel(GoOutRecordModel goOutRecordModel) {
        mGoOutRecordModel = goOutRecordModel;
    }

    public GoOutRecordApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "customer/gooutmessages";
    }

    @Override
    public Object getParams() {
        return mGoOutRecordModel;
    }

    @Override
    public Class<?> getBean() {
        return GoOutRecordBO.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
