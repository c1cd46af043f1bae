/*
 * Requests the follow-up records of a property, sending a caller-built GetAllFollowReqModel as the
 * whole request body. The reply is parsed into PropFollowsBean. The caller must set the model
 * before the request is sent.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PropFollowsBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class GetAllFollowReqApi extends AgencyApi {
    /**
     * Held by reference, so changes the caller makes to the model after setting it are seen when
     * the params are read.
     */
    private GetAllFollowReqModel allFollowReqModel;

    public GetAllFollowReqModel getAllFollowReqModel() {
        return allFollowReqModel;
    }

    public void setAllFollowReqModel(GetAllFollowReqModel allFollowReqModel) {
        this.allFollowReqModel = allFollowReqModel;
    }

    public GetAllFollowReqApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/follows";
        }
        return "WebApiProperty/get_all_follow";
    }

    @Override
    public Object getParams() {
        // Returns the model object itself rather than a map, so its fields become the request
        // parameters; if no model was set, this returns null.
        return allFollowReqModel;
    }

    @Override
    public Class<?> getBean() {
        return PropFollowsBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
