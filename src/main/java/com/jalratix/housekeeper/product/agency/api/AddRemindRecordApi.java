/*
 * Posts a reminder record for an employee and expects an AgencyBean. The class offers only
 * setters; the values leave it only through getParams, which puts all nine fields into a new
 * HashMap under fixed keys. The endpoint is a fixed path.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加提醒记录
 */

public class AddRemindRecordApi extends AgencyApi {
    /**
     * All String fields start as null, and getParams sends each one even when it was never set.
     */
    private String EmployeeKeyId;
    private String EmployeeName;
    private String EmployeeNo;
    private String DeptKeyId;
    private String DeptName;
    /**
     * A single String, not a list; any format for several times is whatever the caller builds.
     */
    private String AlertEventTimes;
    private String Remark;
    private String CreateUserKeyId;
    /**
     * Defaults to false until setMobileRequest is called.
     */
    private boolean IsMobileRequest;

    public void setEmployeeKeyId(String employeeKeyId) {
        EmployeeKeyId = employeeKeyId;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public void setDeptKeyId(String deptKeyId) {
        DeptKeyId = deptKeyId;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public void setAlertEventTimes(String alertEventTimes) {
        AlertEventTimes = alertEventTimes;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setCreateUserKeyId(String createUserKeyId) {
        CreateUserKeyId = createUserKeyId;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    /**
     * Does no setup beyond the base class; the fields are filled only through the setters.
     */
    public AddRemindRecordApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        // Fixed path, with no city or flag checks, unlike the other request classes here.
        return "WebApiPermisstion/organization-alert-event";
    }

    @Override
    public Object getParams() {
        // A new map per call, so values are read when getParams runs, not when the setters ran.
        Map<String, Object> map = new HashMap<>();
        map.put("EmployeeKeyId",EmployeeKeyId);
        map.put("EmployeeName",EmployeeName);
        map.put("EmployeeNo",EmployeeNo);
        map.put("DeptKeyId",DeptKeyId);
        map.put("DeptName",DeptName);
        map.put("AlertEventTimes",AlertEventTimes);
        map.put("Remark",Remark);
        map.put("CreateUserKeyId",CreateUserKeyId);
        // Autoboxed to Boolean when put, so the map holds an object even though the field is
        // primitive.
        map.put("IsMobileRequest",IsMobileRequest);
        return map;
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
