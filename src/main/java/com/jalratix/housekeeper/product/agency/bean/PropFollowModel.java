/*
 * Carries one follow-up entry for a property: its own key, the property and department it belongs
 * to, the follower and the confirming user and role, the follow type in three forms, the text and
 * the time. Each accessor is a plain read or write of one private field with no checks. Every
 * value except TopFlag is a string, so times and type codes reach callers unparsed.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * 物业跟进model.
 */
public class PropFollowModel {
    /**
     * With Gson's default naming, these capitalized field names are the JSON keys, so renaming a
     * field changes which key fills it. KeyId and PropertyKeyId are separate strings, and nothing
     * checks that either is set.
     */
    private String KeyId;
    private String PropertyKeyId;
    /**
     * A String here, while PropDetialBean holds TrustType as an Integer, so a value moved between
     * the two needs converting.
     */
    private String TrustType;
    private String HouseNo;
    private String BuildingName;
    private String EstateName;
    private String DepartmentName;
    private String DepartmentKeyId;
    private String FollowerKeyId;
    /**
     * Primitive, so an entry without the flag reads as false; isTopFlag and setTopFlag expose it
     * as property topFlag.
     */
    private boolean TopFlag;
    /**
     * The confirming user and role are each held as a key and a name side by side. Nothing keeps a
     * key and its name consistent, so a change to one should set both.
     */
    private String ConfirmUserKey;
    private String ConfirmUserName;
    private String ConfirmRoleKeyId;
    private String ConfirmRoleName;
    /**
     * The follow type is stored three ways, as key, text and code, each independent; setting one
     * leaves the other two as they were.
     */
    private String FollowTypeKeyId;
    private String FollowType;
    private String FollowTypeCode;
    private String FollowContent;
    private String Follower;
    /**
     * Kept as text, so sorting or comparing by time needs parsing. String order matches time order
     * only if every value uses one fixed-width format.
     */
    private String FollowTime;

    public boolean isTopFlag() {
        return TopFlag;
    }

    public void setTopFlag(boolean topFlag) {
        TopFlag = topFlag;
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

    public void setTrustType(String trustType) {
        TrustType = trustType;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getConfirmUserKey() {
        return ConfirmUserKey;
    }

    public void setConfirmUserKey(String confirmUserKey) {
        ConfirmUserKey = confirmUserKey;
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

    public String getConfirmRoleName() {
        return ConfirmRoleName;
    }

    public void setConfirmRoleName(String confirmRoleName) {
        ConfirmRoleName = confirmRoleName;
    }

    public String getConfirmRoleKeyId() {
        return ConfirmRoleKeyId;
    }

    public void setConfirmRoleKeyId(String confirmRoleKeyId) {
        ConfirmRoleKeyId = confirmRoleKeyId;
    }

    public String getConfirmUserName() {
        return ConfirmUserName;
    }

    public void setConfirmUserName(String confirmUserName) {
        ConfirmUserName = confirmUserName;
    }
}
