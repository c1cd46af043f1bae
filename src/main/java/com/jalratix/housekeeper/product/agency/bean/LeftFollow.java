/*
 * Holds one follow-up record as plain fields: its type, content, follower and time, the confirming
 * role and user, the department, and the estate, building, house and property it concerns. Its
 * getters and setters store values unchanged.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class LeftFollow {

    /**
     * Ids such as this one, FollowTypeKeyId and PropertyKeyId are carried as opaque strings;
     * nothing here checks their format.
     */
    private String KeyId;
    private String FollowTypeKeyId;
    private String FollowType;
    /**
     * FollowType and FollowTypeCode are separate fields and nothing here keeps them consistent, so
     * code that branches on the type must pick which one to read.
     */
    private String FollowTypeCode;
    private String FollowContent;
    private String Follower;
    /**
     * The time is kept as unparsed text, so sorting or comparing follow-ups by it needs parsing
     * first.
     */
    private String FollowTime;
    /**
     * Declared as Object, unlike the String key id beside it, so it holds whatever value is
     * stored. Callers must check its type before casting, and may receive null.
     */
    private Object ConfirmRoleName;
    private String ConfirmRoleKeyId;
    /**
     * Same Object typing as ConfirmRoleName; only ConfirmUserKeyId next to it is a typed String.
     */
    private Object ConfirmUserName;
    private String ConfirmUserKeyId;
    private String FollowerKeyId;
    private String DepartmentName;
    private String DepartmentKeyId;
    private String EstateName;
    private String BuildingName;
    private String HouseNo;
    private String PropertyKeyId;
    private String TrustType;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getFollowTypeKeyId() {
        return FollowTypeKeyId;
    }

    public void setFollowTypeKeyId(String followTypeKeyId) {
        FollowTypeKeyId = followTypeKeyId;
    }

    public String getFollowType() {
        return FollowType;
    }

    public void setFollowType(String followType) {
        FollowType = followType;
    }

    public String getFollowTypeCode() {
        return FollowTypeCode;
    }

    public void setFollowTypeCode(String followTypeCode) {
        FollowTypeCode = followTypeCode;
    }

    public String getFollowContent() {
        return FollowContent;
    }

    public void setFollowContent(String followContent) {
        FollowContent = followContent;
    }

    public String getFollower() {
        return Follower;
    }

    public void setFollower(String follower) {
        Follower = follower;
    }

    public String getFollowTime() {
        return FollowTime;
    }

    public void setFollowTime(String followTime) {
        FollowTime = followTime;
    }

    /**
     * Returns the raw Object; a cast to String throws ClassCastException if something else was
     * stored.
     */
    public Object getConfirmRoleName() {
        return ConfirmRoleName;
    }

    public void setConfirmRoleName(Object confirmRoleName) {
        ConfirmRoleName = confirmRoleName;
    }

    public String getConfirmRoleKeyId() {
        return ConfirmRoleKeyId;
    }

    public void setConfirmRoleKeyId(String confirmRoleKeyId) {
        ConfirmRoleKeyId = confirmRoleKeyId;
    }

    /**
     * Same untyped result as getConfirmRoleName.
     */
    public Object getConfirmUserName() {
        return ConfirmUserName;
    }

    public void setConfirmUserName(Object confirmUserName) {
        ConfirmUserName = confirmUserName;
    }

    public String getConfirmUserKeyId() {
        return ConfirmUserKeyId;
    }

    public void setConfirmUserKeyId(String confirmUserKeyId) {
        ConfirmUserKeyId = confirmUserKeyId;
    }

    public String getFollowerKeyId() {
        return FollowerKeyId;
    }

    public void setFollowerKeyId(String followerKeyId) {
        FollowerKeyId = followerKeyId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getDepartmentKeyId() {
        return DepartmentKeyId;
    }

    public void setDepartmentKeyId(String departmentKeyId) {
        DepartmentKeyId = departmentKeyId;
    }

    public String getEstateName() {
        return EstateName;
    }

    public void setEstateName(String estateName) {
        EstateName = estateName;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public String getTrustType() {
        return TrustType;
    }

    /**
     * Like every setter here it assigns without validation, so passing null clears the field.
     */
    public void setTrustType(String trustType) {
        TrustType = trustType;
    }
}
