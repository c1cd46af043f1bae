/*
 * Carries the filter, paging and sort settings of a record-list request. It has setters only, so
 * it is filled in by the caller and then serialised. Each field name is used as the parameter
 * name, so a name-based serialiser sends, for example, PageIndex under the key "PageIndex".
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * Request body of the take-see and meet-see record lists; field names are the parameter names.
 */
public class CalendarJourneyRecordModel {
    private String EmployeeName;
    private String DepartmentName;
    /**
     * This is a primitive int, so it is sent as 0 when it is never set.
     */
    private int ScopeType;
    /**
     * The start and end times are plain strings passed on as given; this class checks neither
     * their format nor their order.
     */
    private String DateTimeStart;
    private String DateTimeEnd;
    private String InquiryFollowSearchType;
    /**
     * String fields that are never set stay null, and whether null fields are written depends on
     * the serialiser used.
     */
    private String InquiryKeyId;
    private String SeePropertyType;
    /**
     * A model built without paging setters asks for page 0 with a size of 0.
     */
    private int PageIndex;
    private int PageSize;
    private boolean SortField;
    private boolean Ascending;
    /**
     * This defaults to false; callers set it explicitly when the request comes from the mobile
     * client.
     */
    private boolean IsMobileRequest;

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public void setScopeType(int scopeType) {
        ScopeType = scopeType;
    }

    public void setDateTimeStart(String dateTimeStart) {
        DateTimeStart = dateTimeStart;
    }

    public void setDateTimeEnd(String dateTimeEnd) {
        DateTimeEnd = dateTimeEnd;
    }

    public void setInquiryFollowSearchType(String inquiryFollowSearchType) {
        InquiryFollowSearchType = inquiryFollowSearchType;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        InquiryKeyId = inquiryKeyId;
    }

    public void setSeePropertyType(String seePropertyType) {
        SeePropertyType = seePropertyType;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setSortField(boolean sortField) {
        SortField = sortField;
    }

    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }

    public void setIsMobileRequest(boolean isMobileRequest) {
        IsMobileRequest = isMobileRequest;
    }
}
