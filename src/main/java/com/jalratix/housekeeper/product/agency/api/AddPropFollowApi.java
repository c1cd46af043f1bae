/*
 * Posts a property follow-up and expects a SimpleBean back. The same AddPropFollowModel is sent on
 * every route, and only the endpoint changes. Two ApiReplaceUtil flags, read at call time, pick
 * one of three paths.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/**
 * 跟进房源Api
 * 输入参数类 AddPropFollowModel
 */

public class AddPropFollowApi extends AgencyApi {
    private AddPropFollowModel addPropFollowModel;

    public AddPropFollowModel getAddPropFollowModel() {
        return addPropFollowModel;
    }

    public void setAddPropFollowModel(AddPropFollowModel addPropFollowModel) {
        this.addPropFollowModel = addPropFollowModel;
    }

    public AddPropFollowApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        // Decision table: shouldReplaceUrl false gives the WebApiProperty path, whatever
        // shouldReplaceModel says; URL true and model false gives property/add-follow; both true
        // gives property/follow-add.
        if (!ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "WebApiProperty/add_propety_follow";
        } else {
            if (!ApiReplaceUtil.shouldReplaceModel(mContext)) {
                return "property/add-follow";
            } else {
                return "property/follow-add";
            }
        }
    }

    @Override
    public Object getParams() {
        // The stored model itself, null if setAddPropFollowModel wasn't called.
        return addPropFollowModel;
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
