/*
 * Posts a CallRecordsModel to one fixed path, with no replace-URL or city switch, and parses the
 * property call records as CallRecordBean. The model can only be set here, as there is no getter,
 * and it stays null until setCallRecordsModel is called.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.CallRecordBean;

public class CallRecordsApi extends AgencyApi {

    private CallRecordsModel callRecordsModel;

    public CallRecordsApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setCallRecordsModel(CallRecordsModel callRecordsModel) {
        this.callRecordsModel = callRecordsModel;
    }

    @Override
    public String getPath() {
        return "WebApiProperty/property-call-record";
    }

    @Override
    public Object getParams() {
        return callRecordsModel;
    }

    @Override
    public Class<?> getBean() {
        return CallRecordBean.class;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }
}
