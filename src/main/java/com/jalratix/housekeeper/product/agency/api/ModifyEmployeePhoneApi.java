/*
 * Posts a phone number change as a HashMap body built in getParams. The body combines the
 * caller-set Mobile, an employee id read from PermUserUtil at that moment, and a fixed
 * IsMobileRequest of true. The reply maps to AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyEmployeePhoneApi extends AgencyApi {
    private String Mobile;

    public ModifyEmployeePhoneApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }


    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "permission/modify-employee";
        }
        return "WebApiPermisstion/Organization-ModifyEmployee";
    }

    @Override
    public Object getParams() {
        Map<String,Object> params=new HashMap<>();
        // The id is looked up on every getParams call rather than stored, so it reflects whichever
        // identity PermUserUtil returns when the body is built. getIdentify must return non-null
        // here, because getUId is called on it directly.
        params.put("EmployeeKeyId",PermUserUtil.getIdentify().getUId());
        params.put("Mobile",Mobile);
        params.put("IsMobileRequest",true);

        return params;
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
