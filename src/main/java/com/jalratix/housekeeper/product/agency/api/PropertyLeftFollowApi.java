/*
 * Posts a PropertyLeftFollowModel as the request body and maps the reply to LeftFollowBean, with
 * the path chosen from three options by two ApiReplaceUtil checks.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.LeftFollowBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class PropertyLeftFollowApi extends AgencyApi {

    private PropertyLeftFollowModel propertyLeftFollowModel;

    public PropertyLeftFollowApi(Context context, ResponseListener l) {
        super(context, l);
    }

    public void setPropertyLeftFollowModel(PropertyLeftFollowModel propertyLeftFollowModel) {
        this.propertyLeftFollowModel = propertyLeftFollowModel;
    }

    @Override
    public String getPath() {
        // shouldReplaceModel is consulted only when shouldReplaceUrl is true: both true gives
        // property/left-follows, URL true but model false gives property/left-follow, and URL
        // false gives the WebApiProperty path without checking the model.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            if (ApiReplaceUtil.shouldReplaceModel(mContext)) {
                return "property/left-follows";
            }
            return "property/left-follow";
        }
        return "WebApiProperty/property-left-follow";
    }

    @Override
    public Object getParams() {
        // The model is passed as it stands and is null if setPropertyLeftFollowModel was never
        // called.
        return propertyLeftFollowModel;
    }

    @Override
    public Class<?> getBean() {
        return LeftFollowBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
