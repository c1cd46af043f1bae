/*
 * Posts the user's staff number, department id, role code and saved grant scope to
 * external/get-store-gisinfo and reads the store data into StoreInfoBean. It keeps its own
 * reference to the constructor's context, which is used only to read the stored grant scope while
 * the parameters are built.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.main.bean.StoreInfoBean;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

import java.util.HashMap;
import java.util.Map;

public class StoreApi extends AgencyApi {

    private Context mContext;

    public StoreApi(Context context, ResponseListener listener) {
        super(context, listener);
        this.mContext = context;
    }

    @Override
    public String getPath() {
        return "external/get-store-gisinfo";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        // Identity values are read from PermUserUtil at call time, not when the request is
        // created.
        params.put("StaffNo", PermUserUtil.getIdentify().getUserNo());
        params.put("DeptmentKeyid", PermUserUtil.getIdentify().getDepartId());
        params.put("RoleCode", PermUserUtil.getIdentify().getRoleCode());
        // When nothing is saved under GRANTSCOPE, "0" is sent.
        params.put("GrantScope", SprfUtil.getString(mContext, "GRANTSCOPE", "0"));
        return params;
    }

    @Override
    public Class<?> getBean() {
        return StoreInfoBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
