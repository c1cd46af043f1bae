/*
 * Posts a ModifyPasswordModel, set through setModifyPasswordModel, as the request body and maps
 * the reply to AgencyBean. The path depends on ApiReplaceUtil.shouldReplaceUrl, and both branches
 * target a password-change endpoint.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ModifyPasswordModel;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class ModifyPasswordApi extends AgencyApi {
    /**
     * There is no getter. The only read of this field is getParams, which returns it as is, or
     * null if the setter was never called.
     */
    private ModifyPasswordModel modifyPasswordModel;

    public ModifyPasswordApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setModifyPasswordModel(ModifyPasswordModel modifyPasswordModel) {
        this.modifyPasswordModel = modifyPasswordModel;
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "permission/modify-password";
        }
        return "WebApiPermisstion/Organization-change-password";
    }

    @Override
    public Object getParams() {
        return modifyPasswordModel;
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
