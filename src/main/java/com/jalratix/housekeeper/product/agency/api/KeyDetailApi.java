/*
 * Collects four string identifiers through setters and, on each getParams call, copies them into a
 * fresh HashMap. That map is the body of a POST to a fixed key-details path, and the reply maps to
 * KeyDetailBO.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.KeyDetailBO;

import java.util.HashMap;
import java.util.Map;

public class KeyDetailApi extends AgencyApi {
    /**
     * The key here is PropertyKeyKeyId, not the PropertyKeyId used by KeyBoxListApi. The map key
     * written in getParams must match this spelling.
     */
    private String PropertyKeyKeyId;
    private String EmployeeNo;
    private String UserKeyId;
    private String DeptKeyId;

    public void setPropertyKeyKeyId(String propertyKeyKeyId) {
        PropertyKeyKeyId = propertyKeyKeyId;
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

    public KeyDetailApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "wechat/get-property-key-details";
    }

    @Override
    public Object getParams() {
        // Built fresh from the current field values each time. Unset fields go in as null values,
        // and HashMap iteration order is not fixed, so nothing should depend on key order.
        Map<String,Object> params=new HashMap<>();
        params.put("PropertyKeyKeyId",PropertyKeyKeyId);
        params.put("EmployeeNo",EmployeeNo);
        params.put("UserKeyId",UserKeyId);
        params.put("DeptKeyId",DeptKeyId);

        return params;
    }

    @Override
    public Class<?> getBean() {
        return KeyDetailBO.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
