/*
 * Posts a StaffChangeModel as the whole body to the employee department backup operation, with the
 * reply parsed as AgencyBean. The path prefix is permission/ when ApiReplaceUtil.shouldReplaceUrl
 * is true for the context and WebApiPermisstion/ otherwise, and the operation name is the same in
 * both.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.StaffChangeModel;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class StaffChangedApi extends AgencyApi {

    private StaffChangeModel staffChangeModel;

    public void setStaffChangeModel(StaffChangeModel staffChangeModel) {
        this.staffChangeModel = staffChangeModel;
    }

    public StaffChangedApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // This is re-checked on each call, so the prefix follows the context's current setting.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "permission/Operation-EmployeesDeptBackup";
        }
        return "WebApiPermisstion/Operation-EmployeesDeptBackup";
    }

    @Override
    public Object getParams() {
        // The model is passed through unchanged, or null if setStaffChangeModel was never called.
        return staffChangeModel;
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
