/*
 * Builds a POST request for user and department auto-complete results. The caller stores a
 * GetUserDepartAutoCompleteModel through the setter, and getParams hands that same object over as
 * the request body. Replies are mapped to GetUserDepartAutoCompleteBean. The endpoint path depends
 * on what ApiReplaceUtil.shouldReplaceUrl reports for mContext.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.GetUserDepartAutoCompleteBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class GetUserDepartAutoCompleteApi extends AgencyApi {
    /**
     * Stays null until setUserDepartAutoCompleteModel is called. getParams returns this reference
     * itself, not a copy, so the caller's object is what becomes the body.
     */
    private GetUserDepartAutoCompleteModel userDepartAutoCompleteModel;

    public GetUserDepartAutoCompleteApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public GetUserDepartAutoCompleteModel getUserDepartAutoCompleteModel() {
        return userDepartAutoCompleteModel;
    }

    public void setUserDepartAutoCompleteModel(GetUserDepartAutoCompleteModel userDepartAutoCompleteModel) {
        this.userDepartAutoCompleteModel = userDepartAutoCompleteModel;
    }

    @Override
    public String getPath() {
        // The check runs on every getPath call, so the path follows whatever shouldReplaceUrl
        // reports for mContext at that moment.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "common/user-depart-auto-complete";
        }
        return "WebApiCommon/get_user_depart_auto_complete";
    }

    @Override
    public Object getParams() {
        return userDepartAutoCompleteModel;
    }

    @Override
    public Class<?> getBean() {
        return GetUserDepartAutoCompleteBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
