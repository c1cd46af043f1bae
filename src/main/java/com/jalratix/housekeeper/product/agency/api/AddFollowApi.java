/*
 * Posts a property follow-up, sending the AddFollowModel set on it as the parameters and parsing
 * the reply as SimpleBean. getPath returns "property/follow-add" when
 * ApiReplaceUtil.shouldReplaceUrl is true for mContext, else
 * "WebApiProperty/property-follow-all-add".
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class AddFollowApi extends AgencyApi {


    private AddFollowModel addFollowModel;

    public AddFollowModel getAddFollowModel() {
        return addFollowModel;
    }

    public void setAddFollowModel(AddFollowModel addFollowModel) {
        this.addFollowModel = addFollowModel;
    }

    public AddFollowApi(Context context, ResponseListener listener) {
        super(context, listener);

    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext
        )) {
            return "property/follow-add";
        }
        return "WebApiProperty/property-follow-all-add";

    }

    @Override
    public Object getParams() {
        // Null if setAddFollowModel was never called; the model is returned as it is.
        return addFollowModel;
    }

    @Override
    public Class<?> getBean() {
        return SimpleBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
