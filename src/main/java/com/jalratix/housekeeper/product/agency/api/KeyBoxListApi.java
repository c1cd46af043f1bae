/*
 * Collects four string identifiers through setters. On each getParams call it copies them into a
 * fresh HashMap, which forms the body of a POST to a fixed key-listing path. The reply maps to
 * KeyBoxListBO.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.KeyBoxListBO;

import java.util.HashMap;
import java.util.Map;

public class KeyBoxListApi extends AgencyApi {
    /**
     * The map keys in getParams repeat these field names exactly, capitalization included.
     */
    private String PropertyKeyId;
    private String EmployeeNo;
    private String UserKeyId;
    private String DeptKeyId;

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public void setUserKeyId(String userKeyId) {
        UserKeyId = userKeyId;
    }

    public void setDeptKeyId(String deptKeyId) {
        DeptKeyId = deptKeyId;
    }

    public KeyBoxListApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "wechat/get-property-all-keys";
    }

    @Override
    public Object getParams() {
        // A new map is built on every call, so a setter applied after one getParams call shows up
        // in the next. Any field never set is stored as a null value under its key.
        Map<String,Object> params=new HashMap<>();
        params.put("PropertyKeyId",PropertyKeyId);
        params.put("EmployeeNo",EmployeeNo);
        params.put("UserKeyId",UserKeyId);
        params.put("DeptKeyId",DeptKeyId);

        return params;
    }

    @Override
    public Class<?> getBean() {
        return KeyBoxListBO.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
