/*
 * Queries alert-event records by time span, employee, department and remark, with paging and sort
 * options. The caller uses the setters, then getParams sends all ten values to the fixed path. The
 * reply is parsed as RemindRecordBO.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.RemindRecordBO;

import java.util.HashMap;
import java.util.Map;

public class RemindRecordApi extends AgencyApi {
    /**
     * The time bounds are plain Strings passed through as given; nothing checks their format or
     * order.
     */
    private String TimeFrom;
    private String TimeTo;
    private String EmployeeKeyId;
    private String DeptKeyId;
    private String Remark;

    /**
     * Primitive paging and flag fields default to 0 and false. A request whose setters were
     * skipped still sends PageIndex 0, PageSize 0, Ascending false and IsMobileRequest false.
     */
    private int PageIndex;
    private int PageSize;
    private String SortField;
    private boolean Ascending;
    private boolean IsMobileRequest;

    public void setTimeFrom(String timeFrom) {
        TimeFrom = timeFrom;
    }

    public void setTimeTo(String timeTo) {
        TimeTo = timeTo;
    }

    public void setEmployeeKeyId(String employeeKeyId) {
        EmployeeKeyId = employeeKeyId;
    }

    public void setDeptKeyId(String deptKeyId) {
        DeptKeyId = deptKeyId;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }

    /**
     * Writes IsMobileRequest. No field here has a getter, so values can only be read back through
     * getParams.
     */
    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }


    public RemindRecordApi(Context mContext, ResponseListener mListener) {
        super(mContext, mListener);
    }

    @Override
    public String getPath() {
        return "WebApiPermisstion/organization-alertevent-alldata";
    }

    @Override
    public Object getParams() {
        // A new map is built on each call, with every field as a key. For example, setting only
        // PageIndex 1 and PageSize 20 sends those two, null for the six String fields and false
        // for both flags.
        Map<String, Object> params = new HashMap<>();
        params.put("TimeFrom", TimeFrom);
        params.put("TimeTo", TimeTo);
        params.put("EmployeeKeyId", EmployeeKeyId);
        params.put("DeptKeyId", DeptKeyId);
        params.put("Remark", Remark);
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("SortField", SortField);
        params.put("Ascending", Ascending);
        params.put("IsMobileRequest", IsMobileRequest);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return RemindRecordBO.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }

}
