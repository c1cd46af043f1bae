/*
 * Carries the data of one review list entry as plain fields with paired getters and setters and no
 * logic. Every value is a String except AuditStatus, which is a nullable Integer, so dates, counts
 * and flags arrive as unparsed text that callers must convert themselves. Nothing is validated on
 * the way in, and any field never assigned reads back as null. The capitalised field names are
 * used exactly as written, so a name-based serializer such as Gson's default would use the same
 * spelling as keys, and renaming a field would change that key.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class ReviewProspectingListModel {

    /**
     * The fields ending in 2 are independent of AuditPersonKeyId, AuditPersonName and AuditTime
     * further down; setting one group never changes the other.
     */
    private String AuditPerson2KeyId;
    private String AuditPerson2Name;
    private String AuditTime2;
    /**
     * Stored as given, with no length or content check.
     */
    private String RealSurveysContent;

    /**
     * A String rather than a boolean, so it holds whatever text is set and stays null when unset;
     * the misspelled name is shared by its getter and setter and must be kept in step with them.
     */
    private String HasDefalutImg;
    private String HouseDirection;
    private String HouseType;
    /**
     * KeyId is a separate value from the PropertyKeyId, HouseKeyId, BuildingKeyId and EstateKeyId
     * fields below; none is derived from another.
     */
    private String KeyId;
    private String PropertyChiefDeptKeyId;
    private String PersonDeptKeyId;
    private String PersonDeptDepName;
    private String RealSurveyPersonKeyId;
    private String RealSurveyPersonDeptKeyId;
    private String RealSurveyPersonName;
    /**
     * CreateTime, RealSurveyDate and AuditTime are held as raw text; no format is enforced and
     * nothing compares or orders them here.
     */
    private String CreateTime;
    private String RealSurveyDate;
    /**
     * Photo counts are kept as text, so a caller needing a number must parse it and handle null or
     * non-numeric input.
     */
    private String PhotoCount;
    private String PropertyStatusKeyId;
    /**
     * The only non-String field; as a boxed Integer it is null until set, so unboxing
     * getAuditStatus() into an int throws NullPointerException for an entry whose status was never
     * assigned.
     */
    private Integer AuditStatus;
    private String AuditPersonKeyId;
    private String AuditPersonName;
    private String AuditTime;
    /**
     * The spelling BuildinName is shared by getBuildinName and setBuildinName, so all three change
     * together.
     */
    private String BuildinName;
    private String EstateName;
    private String HouseName;
    private String BuildingKeyId;
    private String EstateKeyId;
    private String HouseKeyId;
    private String PropertyKeyId;

    /**
     * Getters return the stored reference unchanged, or null if the matching setter was never
     * called.
     */
    public String getAuditPerson2KeyId() {
        return AuditPerson2KeyId;
    }

    /**
     * Setters assign directly with no check, so null and empty strings are stored as they are.
     */
    public void setAuditPerson2KeyId(String auditPerson2KeyId) {
        AuditPerson2KeyId = auditPerson2KeyId;
    }

    public String getAuditPerson2Name() {
        return AuditPerson2Name;
    }

    public void setAuditPerson2Name(String auditPerson2Name) {
        AuditPerson2Name = auditPerson2Name;
    }

    public String getAuditTime2() {
        return AuditTime2;
    }

    public void setAuditTime2(String auditTime2) {
        AuditTime2 = auditTime2;
    }

    public String getRealSurveysContent() {
        return RealSurveysContent;
    }

    public void setRealSurveysContent(String realSurveysContent) {
        RealSurveysContent = realSurveysContent;
    }

    public String getHasDefalutImg() {
        return HasDefalutImg;
    }

    public void setHasDefalutImg(String hasDefalutImg) {
        HasDefalutImg = hasDefalutImg;
    }

    public String getHouseDirection() {
        return HouseDirection;
    }

    public void setHouseDirection(String houseDirection) {
        HouseDirection = houseDirection;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getPropertyChiefDeptKeyId() {
        return PropertyChiefDeptKeyId;
    }

    public void setPropertyChiefDeptKeyId(String propertyChiefDeptKeyId) {
        PropertyChiefDeptKeyId = propertyChiefDeptKeyId;
    }

    public String getPersonDeptKeyId() {
        return PersonDeptKeyId;
    }

    public void setPersonDeptKeyId(String personDeptKeyId) {
        PersonDeptKeyId = personDeptKeyId;
    }

    public String getPersonDeptDepName() {
        return PersonDeptDepName;
    }

    public void setPersonDeptDepName(String personDeptDepName) {
        PersonDeptDepName = personDeptDepName;
    }

    public String getRealSurveyPersonKeyId() {
        return RealSurveyPersonKeyId;
    }

    public void setRealSurveyPersonKeyId(String realSurveyPersonKeyId) {
        RealSurveyPersonKeyId = realSurveyPersonKeyId;
    }

    public String getRealSurveyPersonDeptKeyId() {
        return RealSurveyPersonDeptKeyId;
    }

    public void setRealSurveyPersonDeptKeyId(String realSurveyPersonDeptKeyId) {
        RealSurveyPersonDeptKeyId = realSurveyPersonDeptKeyId;
    }

    public String getRealSurveyPersonName() {
        return RealSurveyPersonName;
    }

    public void setRealSurveyPersonName(String realSurveyPersonName) {
        RealSurveyPersonName = realSurveyPersonName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getRealSurveyDate() {
        return RealSurveyDate;
    }

    public void setRealSurveyDate(String realSurveyDate) {
        RealSurveyDate = realSurveyDate;
    }

    public String getPhotoCount() {
        return PhotoCount;
    }

    public void setPhotoCount(String photoCount) {
        PhotoCount = photoCount;
    }

    public String getPropertyStatusKeyId() {
        return PropertyStatusKeyId;
    }

    public void setPropertyStatusKeyId(String propertyStatusKeyId) {
        PropertyStatusKeyId = propertyStatusKeyId;
    }

    /**
     * Returns the boxed value; comparing it with == against another Integer compares references,
     * so equals or intValue() is needed for value checks.
     */
    public Integer getAuditStatus() {
        return AuditStatus;
    }

    /**
     * Accepts null, which resets the status to unset.
     */
    public void setAuditStatus(Integer auditStatus) {
        AuditStatus = auditStatus;
    }

    public String getAuditPersonKeyId() {
        return AuditPersonKeyId;
    }

    public void setAuditPersonKeyId(String auditPersonKeyId) {
        AuditPersonKeyId = auditPersonKeyId;
    }

    public String getAuditPersonName() {
        return AuditPersonName;
    }

    public void setAuditPersonName(String auditPersonName) {
        AuditPersonName = auditPersonName;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    public String getBuildinName() {
        return BuildinName;
    }

    public void setBuildinName(String buildinName) {
        BuildinName = buildinName;
    }

    public String getEstateName() {
        return EstateName;
    }

    public void setEstateName(String estateName) {
        EstateName = estateName;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getBuildingKeyId() {
        return BuildingKeyId;
    }

    public void setBuildingKeyId(String buildingKeyId) {
        BuildingKeyId = buildingKeyId;
    }

    public String getEstateKeyId() {
        return EstateKeyId;
    }

    public void setEstateKeyId(String estateKeyId) {
        EstateKeyId = estateKeyId;
    }

    public String getHouseKeyId() {
        return HouseKeyId;
    }

    public void setHouseKeyId(String houseKeyId) {
        HouseKeyId = houseKeyId;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

}
