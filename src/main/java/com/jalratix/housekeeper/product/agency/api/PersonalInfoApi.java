/*
 * Requests user information without any parameters and maps the reply to PersonInfoBean; only the
 * endpoint path varies.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PersonInfoBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/**
 * 个人信息
 */
public class PersonalInfoApi extends AgencyApi {

    public PersonalInfoApi(Context context, ResponseListener l) {
        super(context, l);
    }

    @Override
    public Object getParams() {
        // Returns null, so no body parameters are provided.
        return null;
    }

    @Override
    public String getPath() {
        // When ApiReplaceUtil.shouldReplaceUrl is true for mContext the permission/user-info path
        // is used, otherwise the WebApiPermisstion path.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "permission/user-info";
        }
        return "WebApiPermisstion/Organization-get-user-info";
    }

    @Override
    public Class<?> getBean() {
        return PersonInfoBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }

}
