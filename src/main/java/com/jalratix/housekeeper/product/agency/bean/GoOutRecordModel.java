/*
 * Query object for listing go-out records. It carries an employee and department filter, a
 * StartTime/EndTime window held as strings, paging, a sort field and direction, a mobile-request
 * flag and a scope type. It has no logic beyond plain get/set pairs.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class GoOutRecordModel {

    /**
     * The fields keep their capitalised spelling, so any serialiser that builds keys from field
     * names would emit exactly these names, and renaming one would change that output.
     */
    private String EmployeeName;
    private String EmployeeDeptName;
    private String EmployeeKeyId;
    private String EmployeeDeptKeyid;
    private String StartTime;
    private String EndTime;
    /**
     * PageIndex and PageSize are primitives, so an unset page reads as 0 rather than null.
     */
    private int PageIndex;
    private int PageSize;
    private String SortField;
    private boolean Ascending;
    private boolean IsMobileRequest;
    private int ScopeType;

    /**
     * getDepartmentName/setDepartmentName and getEmployeeDeptName/setEmployeeDeptName both read
     * and write the same EmployeeDeptName field, so a value set through either pair is returned by
     * both getters.
     */
    public String getDepartmentName() {
        return EmployeeDeptName;
    }

    public void setDepartmentName(String departmentName) {
        this.EmployeeDeptName = departmentName;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getEmployeeKeyId() {
        return EmployeeKeyId;
    }

    public void setEmployeeKeyId(String employeeKeyId) {
        this.EmployeeKeyId = employeeKeyId;
    }

    /**
     * The lower-case "id" in this accessor matches the field EmployeeDeptKeyid, which differs from
     * the spelling of EmployeeKeyId.
     */
    public String getEmployeeDeptKeyid() {
        return EmployeeDeptKeyid;
    }

    public void setEmployeeDeptKeyid(String employeeDeptKeyid) {
        this.EmployeeDeptKeyid = employeeDeptKeyid;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        this.StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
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

    /**
     * Backs the IsMobileRequest field, which is false until it is set.
     */
    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    public String getEmployeeDeptName() {
        return EmployeeDeptName;
    }

    public void setEmployeeDeptName(String employeeDeptName) {
        EmployeeDeptName = employeeDeptName;
    }

    /**
     * ScopeType is a plain int with no range check here, and it stays 0 if never set.
     */
    public int getScopeType() {
        return ScopeType;
    }

    public void setScopeType(int scopeType) {
        ScopeType = scopeType;
    }
}
