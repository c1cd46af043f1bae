/*
 * Builds a POST request for a page of check-in records, filtered by employee, department, scope
 * and time range, and has the reply parsed as a SignBean. Callers fill the filter fields through
 * the setters. When getParams runs, it copies those fields into a map keyed by the server's field
 * names, together with the paging and sorting entries. The path is one fixed endpoint and does not
 * depend on the context.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.SignBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance holds one query. Setters overwrite fields in place, so a reused instance keeps
 * earlier values until they are set again.
 */
public class RequestSignInListApi extends AgencyApi {
    /**
     * Filter values are sent under matching map keys, and a String that was never set goes into
     * the map as null.
     */
    private String EmployeeKeyId;
    private String EmployeeDeptKeyId;
    private int Scope;
    private String TimeFrom;
    private String TimeTo;
    private int PageIndex;
    private int PageSize;
    private String SortField;
    private Boolean Ascending;
    private Boolean IsMobileRequest;
    private String GoOutMsgKeyId;

    public void setEmployeeKeyId(String employeeKeyId) {
        EmployeeKeyId = employeeKeyId;
    }

    public void setEmployeeDeptKeyId(String employeeDeptKeyId) {
        EmployeeDeptKeyId = employeeDeptKeyId;
    }

    public void setScope(int scope) {
        Scope = scope;
    }

    public void setTimeFrom(String timeFrom) {
        TimeFrom = timeFrom;
    }

    public void setTimeTo(String timeTo) {
        TimeTo = timeTo;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setSortField(String sortField) {
        SortField = sortField;
    }

    public void setAscending(Boolean ascending) {
        Ascending = ascending;
    }

    public void setMobileRequest(Boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    public void setGoOutMsgKeyId(String goOutMsgKeyId) {
        GoOutMsgKeyId = goOutMsgKeyId;
    }

    public RequestSignInListApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "permission/checks-in-list";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("EmployeeKeyId", EmployeeKeyId);
        map.put("EmployeeDeptKeyId", EmployeeDeptKeyId);
        // Scope and PageIndex are primitive ints, so if they were never set they are sent as 0.
        map.put("Scope", Scope);
        map.put("TimeFrom", TimeFrom);
        map.put("TimeTo", TimeTo);
        map.put("PageIndex", PageIndex);
        // Each request asks for ten records per page, ordered by CheckInTime from earliest to
        // latest, and is flagged as a mobile request.
        map.put("PageSize", 10);
        map.put("SortField", "CheckInTime");
        map.put("Ascending", true);
        map.put("IsMobileRequest", true);
        map.put("GoOutMsgKeyId", GoOutMsgKeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return SignBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

}
