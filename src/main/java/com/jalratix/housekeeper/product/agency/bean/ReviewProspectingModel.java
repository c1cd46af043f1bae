/*
 * Collects filter, paging and sort values for a review search as nullable fields with getters and
 * setters and no logic. An unset field stays null, which lets a caller tell "not given" apart from
 * a real value, including for the Integer and Boolean fields. Time limits come in From/To pairs
 * held as strings, and nothing checks that either one parses or that From comes before To.
 * PageIndex and PageSize have no default and no range check, and sort order is carried as a String
 * rather than a boolean.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class ReviewProspectingModel {
    /**
     * 房源审查搜索bean
     */

    private String AuditTimeFrom;
    /**
     * Pairs with AuditTimeFrom; either bound may be null on its own, and a reversed range is
     * stored without complaint.
     */
    private  String AuditTimeTo;

    /**
     * Both types are boxed Integers, so null means unset and unboxing an unset one throws
     * NullPointerException.
     */
    private Integer RealSurveysAuditType;
    private Integer RealSurveyType;

    private String PropertyKeyId;
    /**
     * BuildingNames and EstateNames are single strings; no splitting or joining of several names
     * happens here.
     */
    private String BuildingNames;
    private String HouseNo;
    /**
     * Creation time bounds, held as unparsed text like the audit time pair.
     */
    private String CreateTimeFrom;
    private String CreateTimeTo;
    private String AuditPersonKeyId;
    private String AuditPersonDeptKeyId;
    private String EstateKeyId;
    private String EstateNames;
    private String BuildingKeyId;
    private String PropertyChiefDeptKeyId;
    private String AuditPerson2KeyId;
    private String AuditPerson2Name;
    /**
     * Same boxed type as AuditStatus in the list model, so a value can be copied across without
     * conversion.
     */
    private Integer AuditStatus;
    private String RealSurveyPersonDeptKeyId;
    private String RealSurveyPersonKeyId;

    /**
     * AuditPerScope and RealSurveysPerType are plain Integer codes with no range check; their
     * meaning is not defined in this class.
     */
    private Integer AuditPerScope;
    private Integer RealSurveysPerType;
    /**
     * No check for zero, negative or null values; whether the first page is 0 or 1 is not decided
     * here.
     */
    private Integer PageIndex;
    private Integer PageSize;

    /**
     * Free text with no whitelist; whatever is set is passed on as is.
     */
    private String SortField;

    /**
     * A String rather than a Boolean, so values such as "true" or "1" are stored verbatim and
     * interpreted elsewhere.
     */
    private String Ascending;

    /**
     * The Boolean wrapper has three states: null, true and false.
     */
    private Boolean IsMobileRequest;

    public String getAuditTimeFrom() {
        return AuditTimeFrom;
    }

    public void setAuditTimeFrom(String auditTimeFrom) {
        AuditTimeFrom = auditTimeFrom;
    }

    public String getAuditTimeTo() {
        return AuditTimeTo;
    }

    public void setAuditTimeTo(String auditTimeTo) {
        AuditTimeTo = auditTimeTo;
    }

    public Integer getRealSurveysAuditType() {
        return RealSurveysAuditType;
    }

    public void setRealSurveysAuditType(Integer realSurveysAuditType) {
        RealSurveysAuditType = realSurveysAuditType;
    }

    public Integer getRealSurveyType() {
        return RealSurveyType;
    }

    public void setRealSurveyType(Integer realSurveyType) {
        RealSurveyType = realSurveyType;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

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

    public String getAuditPersonKeyId() {
        return AuditPersonKeyId;
    }

    public void setAuditPersonKeyId(String auditPersonKeyId) {
        AuditPersonKeyId = auditPersonKeyId;
    }

    public String getAuditPersonDeptKeyId() {
        return AuditPersonDeptKeyId;
    }

    public void setAuditPersonDeptKeyId(String auditPersonDeptKeyId) {
        AuditPersonDeptKeyId = auditPersonDeptKeyId;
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

    public String getPropertyChiefDeptKeyId() {
        return PropertyChiefDeptKeyId;
    }

    public void setPropertyChiefDeptKeyId(String propertyChiefDeptKeyId) {
        PropertyChiefDeptKeyId = propertyChiefDeptKeyId;
    }

    public String getAuditPerson2KeyId() {
        return AuditPerson2KeyId;
    }

    public void setAuditPerson2KeyId(String auditPerson2KeyId) {
        AuditPerson2KeyId = auditPerson2KeyId;
    }

    public String getAuditPerson2Name() {
        return AuditPerson2Name;
    }

    public void setAuditPerson2Name(String auditPerson2Name) {
        AuditPerson2Name = auditPerson2Name;
    }

    public Integer getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        AuditStatus = auditStatus;
    }

    public String getRealSurveyPersonDeptKeyId() {
        return RealSurveyPersonDeptKeyId;
    }

    public void setRealSurveyPersonDeptKeyId(String realSurveyPersonDeptKeyId) {
        RealSurveyPersonDeptKeyId = realSurveyPersonDeptKeyId;
    }

    public String getRealSurveyPersonKeyId() {
        return RealSurveyPersonKeyId;
    }

    public void setRealSurveyPersonKeyId(String realSurveyPersonKeyId) {
        RealSurveyPersonKeyId = realSurveyPersonKeyId;
    }

    public Integer getAuditPerScope() {
        return AuditPerScope;
    }

    public void setAuditPerScope(Integer auditPerScope) {
        AuditPerScope = auditPerScope;
    }

    public Integer getRealSurveysPerType() {
        return RealSurveysPerType;
    }

    public void setRealSurveysPerType(Integer realSurveysPerType) {
        RealSurveysPerType = realSurveysPerType;
    }

    public Integer getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return PageSize;
    }

    public void setPageSize(Integer pageSize) {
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

    /**
     * Uses the get prefix because the property is a Boolean wrapper; the JavaBeans is-prefix
     * convention covers only primitive boolean.
     */
    public Boolean getIsMobileRequest() {
        return IsMobileRequest;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the assignment would
     * only reassign the parameter.
     */
    public void setIsMobileRequest(Boolean IsMobileRequest) {
        this.IsMobileRequest = IsMobileRequest;
    }
}
