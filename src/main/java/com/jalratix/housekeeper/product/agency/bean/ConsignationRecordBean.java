/*
 * Describes one consignation record as a flat set of keys, names, dates and statuses, extending
 * AgencyBean and marked Serializable. Most getters hand back the stored value unchanged, so an
 * unset String reads as null and an unset int as 0; only the two right-name getters turn null into
 * an empty string. Dates, times and the photo count are kept as Strings, so any parsing or
 * comparison is left to the caller.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

/**
 * Java serialization writes this class's own fields; fields inherited from AgencyBean are written
 * only if AgencyBean is itself Serializable, and otherwise are rebuilt by its no-argument
 * constructor when an instance is read back.
 */
public class ConsignationRecordBean extends AgencyBean implements Serializable{

    private String KeyId;
    private String PropertyChiefDeptKeyId;
    private String PersonDeptKeyId;
    private String PersonDeptDepName;
    private String CreatorKeyId;
    private String CreatorDeptKeyId;
    private String CreatorPersonName;
    /**
     * CreateTime, SignDate and TrustAuditDate are stored as text in whatever format the source
     * supplies; nothing in this class parses or orders them.
     */
    private String CreateTime;
    private String SignDate;
    /**
     * PhotoCount is a String rather than a number, so a caller that needs a count must parse it
     * and handle null or non-numeric text.
     */
    private String PhotoCount;
    private String PropertyStatusKeyId;
    /**
     * Audit status kept as a raw int with no range check; it reads 0 until set.
     */
    private int RegTrustsAuditStatus;
    private String BuildingName;
    private String EstateName;
    private String BuildingKeyId;
    private String HouseKeyId;
    private String PropertyKeyId;
    private String HouseName;
    private String EstateKeyId;
    private String HouseType;
    private String HouseDirection;
    /**
     * Trust type as a raw int; like the audit status it reads 0 until set, so 0 cannot be told
     * apart from an unset value.
     */
    private int PropertyTrustType;
    private String TrustAuditPersonName;
    private String TrustAuditPersonKeyId;
    private String TrustAuditDate;
    private String BuildingRightName;
    private String HouseRightName;

    /**
     * Returns "" instead of null, so callers can display or concatenate the building right name
     * without a null check; setting null is allowed and still reads back as "". Example: after
     * setBuildingRightName(null), getBuildingRightName() returns "".
     */
    public String getBuildingRightName() {
        return BuildingRightName==null?"":BuildingRightName;
    }

    public void setBuildingRightName(String buildingRightName) {
        BuildingRightName = buildingRightName;
    }

    /**
     * Same null-to-empty rule as getBuildingRightName: a null HouseRightName reads as "", and any
     * other value, whitespace included, is returned as stored.
     */
    public String getHouseRightName() {
        return HouseRightName==null?"":HouseRightName;
    }

    public void setHouseRightName(String houseRightName) {
        HouseRightName = houseRightName;
    }

    /**
     * Unlike the two right-name getters, this getter and the ones after it return null when the
     * field was never set.
     */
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

    public String getCreatorKeyId() {
        return CreatorKeyId;
    }

    public void setCreatorKeyId(String creatorKeyId) {
        CreatorKeyId = creatorKeyId;
    }

    public String getCreatorDeptKeyId() {
        return CreatorDeptKeyId;
    }

    public void setCreatorDeptKeyId(String creatorDeptKeyId) {
        CreatorDeptKeyId = creatorDeptKeyId;
    }

    public String getCreatorPersonName() {
        return CreatorPersonName;
    }

    public void setCreatorPersonName(String creatorPersonName) {
        CreatorPersonName = creatorPersonName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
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

    public int getRegTrustsAuditStatus() {
        return RegTrustsAuditStatus;
    }

    public void setRegTrustsAuditStatus(int regTrustsAuditStatus) {
        RegTrustsAuditStatus = regTrustsAuditStatus;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public String getEstateName() {
        return EstateName;
    }

    public void setEstateName(String estateName) {
        EstateName = estateName;
    }

    public String getBuildingKeyId() {
        return BuildingKeyId;
    }

    public void setBuildingKeyId(String buildingKeyId) {
        BuildingKeyId = buildingKeyId;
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

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getEstateKeyId() {
        return EstateKeyId;
    }

    public void setEstateKeyId(String estateKeyId) {
        EstateKeyId = estateKeyId;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getHouseDirection() {
        return HouseDirection;
    }

    public void setHouseDirection(String houseDirection) {
        HouseDirection = houseDirection;
    }

    public int getPropertyTrustType() {
        return PropertyTrustType;
    }

    public void setPropertyTrustType(int propertyTrustType) {
        PropertyTrustType = propertyTrustType;
    }

    public String getTrustAuditPersonName() {
        return TrustAuditPersonName;
    }

    public void setTrustAuditPersonName(String trustAuditPersonName) {
        TrustAuditPersonName = trustAuditPersonName;
    }

    public String getTrustAuditPersonKeyId() {
        return TrustAuditPersonKeyId;
    }

    public void setTrustAuditPersonKeyId(String trustAuditPersonKeyId) {
        TrustAuditPersonKeyId = trustAuditPersonKeyId;
    }

    public String getTrustAuditDate() {
        return TrustAuditDate;
    }

    public void setTrustAuditDate(String trustAuditDate) {
        TrustAuditDate = trustAuditDate;
    }
}
