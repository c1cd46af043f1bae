/*
 * Holds the filters for CallRecordsApi: a time range, user, department and property key IDs, a
 * scope, paging, sorting and a mobile flag. Each field is reached through a plain getter and
 * setter pair, with no checks.
 */
package com.jalratix.housekeeper.product.agency.api;

public class CallRecordsModel {
    private String StartTime;
    private String EndTime;
    private String UserKeyId;
    private String DeptKeyId;
    private String PropertyKeyId;
    /**
     * Scope is a String here, while CalendarJourneyModel uses an int ScopeType, so the two models
     * take scope values of different types.
     */
    private String Scope;
    /**
     * The primitive paging and sort fields default to 0 and false when never set.
     */
    private int PageIndex;
    private int PageSize;
    private String SortField;
    private boolean Ascending;
    private boolean IsMobileRequest;

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getUserKeyId() {
        return UserKeyId;
    }

    public void setUserKeyId(String UserKeyId) {
        this.UserKeyId = UserKeyId;
    }

    public String getDeptKeyId() {
        return DeptKeyId;
    }

    public void setDeptKeyId(String DeptKeyId) {
        this.DeptKeyId = DeptKeyId;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String PropertyKeyId) {
        this.PropertyKeyId = PropertyKeyId;
    }

    public String getScope() {
        return Scope;
    }

    public void setScope(String Scope) {
        this.Scope = Scope;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String SortField) {
        this.SortField = SortField;
    }

    public boolean isAscending() {
        return Ascending;
    }

    public void setAscending(boolean Ascending) {
        this.Ascending = Ascending;
    }

    /**
     * This boolean getter keeps the field's Is prefix, giving isIsMobileRequest, unlike the
     * isMobileRequest accessor in CalendarJourneyModel.
     */
    public boolean isIsMobileRequest() {
        return IsMobileRequest;
    }

    public void setIsMobileRequest(boolean IsMobileRequest) {
        this.IsMobileRequest = IsMobileRequest;
    }
}
