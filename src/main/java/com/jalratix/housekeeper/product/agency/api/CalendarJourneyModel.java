/*
 * Holds the query for CalendarJourneyApi: scope, employee and department key IDs, a time range, a
 * property type filter, paging, sorting and a mobile flag. It has no logic, and its capitalised
 * field names follow the same style as the keys the map-built requests put by hand.
 */
package com.jalratix.housekeeper.product.agency.api;

public class CalendarJourneyModel {
    /**
     * ScopeType and OutScopeType are separate int fields, and both are 0 unless set.
     */
    private int ScopeType;
    private String EmployeeKeyId;
    private String EmployeeDeptKeyId;
    /**
     * Start and end times are plain strings, stored as given with no parsing or range check.
     */
    private String StartTime;
    private String EndTime;
    private String SeePropertyType;
    /**
     * PageIndex and PageSize default to 0, so a caller that skips them leaves 0 in both.
     */
    private int PageIndex;
    private int PageSize;
    private String SortField;
    private boolean Ascending;
    /**
     * Defaults to false, unlike AddTake2SeeRecordsApi's field of the same name. Its accessors are
     * named isMobileRequest and setMobileRequest.
     */
    private boolean IsMobileRequest;
    private int OutScopeType;

    public int getScopeType() {
        return ScopeType;
    }

    public void setScopeType(int scopeType) {
        ScopeType = scopeType;
    }

    public String getEmployeeKeyId() {
        return EmployeeKeyId;
    }

    public void setEmployeeKeyId(String employeeKeyId) {
        EmployeeKeyId = employeeKeyId;
    }

    public String getEmployeeDeptKeyId() {
        return EmployeeDeptKeyId;
    }

    public void setEmployeeDeptKeyId(String employeeDeptKeyId) {
        EmployeeDeptKeyId = employeeDeptKeyId;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getSeePropertyType() {
        return SeePropertyType;
    }

    public void setSeePropertyType(String seePropertyType) {
        SeePropertyType = seePropertyType;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String sortField) {
        SortField = sortField;
    }

    public boolean isAscending() {
        return Ascending;
    }

    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    public int getOutScopeType() {
        return OutScopeType;
    }

    public void setOutScopeType(int outScopeType) {
        OutScopeType = outScopeType;
    }
}
