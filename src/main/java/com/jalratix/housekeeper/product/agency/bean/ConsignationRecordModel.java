/*
 * Gathers the filter, paging and sort settings for a query over consignation records: building and
 * estate names or keys, a house number, a creation time window, an audit status, creator person
 * and department keys, an audit scope and a property category. It only stores values; nothing
 * checks that the paging values are positive or that any filter is filled.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class ConsignationRecordModel {

    /**
     * Boxed Boolean set to true on creation; unlike the primitive flag in ConsignationApproveModel
     * it can be set to null, so getMobileRequest() may return null, and unboxing that result would
     * throw a NullPointerException.
     */
    private Boolean IsMobileRequest = true;
    private String BuildingNames;
    private String HouseNo;
    private String EstateKeyId;
    private String EstateNames;
    private String BuildingKeyId;
    /**
     * Both ends of the creation window are free text; no format is required, and nothing checks
     * that CreateTimeFrom comes before CreateTimeTo.
     */
    private String CreateTimeFrom;
    private String CreateTimeTo;
    private int RegTrustsAuditStatus;
    private String CreatorPersonDeptKeyId;
    private String CreatorPersonKeyId;
    private int AuditPerScope;
    private int PropertyCategory;
    /**
     * PageIndex and PageSize start at 0 and are never adjusted here, so a query built without
     * setting them carries 0 for both.
     */
    private int PageIndex;
    private int PageSize;
    private String SortField;
    /**
     * Sort direction is a String, not a boolean, so whatever text the caller sets is kept as is;
     * it is null until set.
     */
    private String Ascending;

    public String getBuildingNames() {
        return BuildingNames;
    }

    public void setBuildingNames(String buildingNames) {
        BuildingNames = buildingNames;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public String getCreateTimeFrom() {
        return CreateTimeFrom;
    }

    public void setCreateTimeFrom(String createTimeFrom) {
        CreateTimeFrom = createTimeFrom;
    }

    public String getCreateTimeTo() {
        return CreateTimeTo;
    }

    public void setCreateTimeTo(String createTimeTo) {
        CreateTimeTo = createTimeTo;
    }

    public String getEstateKeyId() {
        return EstateKeyId;
    }

    public void setEstateKeyId(String estateKeyId) {
        EstateKeyId = estateKeyId;
    }

    public String getEstateNames() {
        return EstateNames;
    }

    public void setEstateNames(String estateNames) {
        EstateNames = estateNames;
    }

    public String getBuildingKeyId() {
        return BuildingKeyId;
    }

    public void setBuildingKeyId(String buildingKeyId) {
        BuildingKeyId = buildingKeyId;
    }

    public int getRegTrustsAuditStatus() {
        return RegTrustsAuditStatus;
    }

    public void setRegTrustsAuditStatus(int regTrustsAuditStatus) {
        RegTrustsAuditStatus = regTrustsAuditStatus;
    }

    public String getCreatorPersonDeptKeyId() {
        return CreatorPersonDeptKeyId;
    }

    public void setCreatorPersonDeptKeyId(String creatorPersonDeptKeyId) {
        CreatorPersonDeptKeyId = creatorPersonDeptKeyId;
    }

    public String getCreatorPersonKeyId() {
        return CreatorPersonKeyId;
    }

    public void setCreatorPersonKeyId(String creatorPersonKeyId) {
        CreatorPersonKeyId = creatorPersonKeyId;
    }

    public int getAuditPerScope() {
        return AuditPerScope;
    }

    public void setAuditPerScope(int auditPerScope) {
        AuditPerScope = auditPerScope;
    }

    public int getPropertyCategory() {
        return PropertyCategory;
    }

    public void setPropertyCategory(int propertyCategory) {
        PropertyCategory = propertyCategory;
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

    public String getAscending() {
        return Ascending;
    }

    public void setAscending(String ascending) {
        Ascending = ascending;
    }

    public Boolean getMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(Boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }
}
