/*
 * Sends a customer follow-up as a POST, using the AddCustomerFollowModel set through its setter as
 * the parameters and parsing the reply as AgencyBean. The path depends on
 * ApiReplaceUtil.shouldReplaceUrl.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class AddCustomerFollowApi extends AgencyApi {



    private AddCustomerFollowModel addCustomerFollowModel;

    public void setAddCustomerFollowModel(AddCustomerFollowModel addCustomerFollowModel) {
        this.addCustomerFollowModel = addCustomerFollowModel;
    }

    public AddCustomerFollowApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "inquiry/add-follow";
        }
        return "WebApiCustomer/inquiry-other-follow-add";
    }

    @Override
    public Object getParams() {
        // Returns the model object unchanged, or null if setAddCustomerFollowModel was never
        // called.
        return addCustomerFollowModel;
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
