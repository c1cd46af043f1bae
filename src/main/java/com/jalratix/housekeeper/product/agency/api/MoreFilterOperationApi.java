/*
 * Posts a MoreFilterOperationModel as the body to one of two batch endpoints, confirm or remove,
 * chosen by an integer type the caller sets. The reply maps to AgencyBean. The model must be set
 * before the request is built, because getPath checks the model as well as the type.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.MoreFilterOperationModel;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class MoreFilterOperationApi extends AgencyApi {
    private MoreFilterOperationModel moreFilterOperationModel;
    /**
     * getPath recognizes only 0 and 1. Because an int field defaults to 0, the confirm path is
     * selected when setMoreFilterOperationType is never called.
     */
    private int moreFilterOperationType;

    public MoreFilterOperationApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setMoreFilterOperationModel(MoreFilterOperationModel moreFilterOperationModel) {
        this.moreFilterOperationModel = moreFilterOperationModel;
    }

    public void setMoreFilterOperationType(int moreFilterOperationType) {
        this.moreFilterOperationType = moreFilterOperationType;
    }

    @Override
    public String getPath() {
        // Returns null when the model is unset or the type is anything other than 0 or 1. For
        // example, type 2 with a model set falls through both branches to the final return null.
        if (moreFilterOperationModel != null) {
            if (moreFilterOperationType == 0) {
                if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
                    return "property/follow-batch-confirm";
                }
                return "WebApiProperty/property-follow-batch-confirm";
            } else if (moreFilterOperationType == 1) {
                if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
                    return "property/follow-batch-remove";
                }
                return "WebApiProperty/property-follow-batch-remove";
            }
        }
        return null;
    }

    @Override
    public Object getParams() {
        return moreFilterOperationModel;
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
