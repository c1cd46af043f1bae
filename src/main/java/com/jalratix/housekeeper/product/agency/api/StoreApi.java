/*
 * Posts a staff number, department key, role code and grant scope to fetch store location info,
 * with the reply parsed as StoreInfoBean. Each value sits in an m-prefixed field with a getter and
 * setter. getParams maps these fields to the server's key names when it runs.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.StoreInfoBean;

import java.util.HashMap;
import java.util.Map;

public class StoreApi extends AgencyApi{

    private String mStaffNo;
    /**
     * This is sent under the key DeptmentKeyid, with that exact spelling and casing.
     */
    private String mDeptmentKeyid;
    private String mRoleCode;
    private String mGrantScope;

    public StoreApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public String getStaffNo() {
        return mStaffNo;
    }

    public void setStaffNo(String staffNo) {
        mStaffNo = staffNo;
    }

    public String getDeptmentKeyid() {
        return mDeptmentKeyid;
    }

    public void setDeptmentKeyid(String deptmentKeyid) {
        mDeptmentKeyid = deptmentKeyid;
    }

    public String getRoleCode() {
        return mRoleCode;
    }

    public void setRoleCode(String roleCode) {
        mRoleCode = roleCode;
    }

    public String getGrantScope() {
        return mGrantScope;
    }

    public void setGrantScope(String grantScope) {
        mGrantScope = grantScope;
    }

    @Override
    public String getPath() {
        // The path is fixed and is not switched by ApiReplaceUtil.
        return "external/get-store-gisinfo";
    }

    @Override
    public Object getParams() {
        // All four keys are always present, and any field left unset maps to null.
        Map<String, Object> params = new HashMap<>();
        params.put("StaffNo", mStaffNo);
        params.put("DeptmentKeyid", mDeptmentKeyid);
        params.put("RoleCode", mRoleCode);
        params.put("GrantScope", mGrantScope);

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
