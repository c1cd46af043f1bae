/*
 * Plain data holder for a property follow-up request, with one getter and setter per field and no
 * validation or defaults. Every field, FollowType included, starts as null, so a field that is
 * never set stays null. Lists and strings are stored and returned by reference with no copying.
 */
package com.jalratix.housekeeper.product.agency.api;

import java.util.List;

/**
 * 添加跟进房源输入参数类
 */
public class AddPropFollowModel {
    /**
     * No default, unlike AddFollowModel's KeyId, which starts as an empty string.
     */
    private String KeyId; //跟进消息的key
    /**
     * Boxed Integer, so unlike AddFollowModel's int FollowType it can be null when unset; unboxing
     * it into an int while null throws NullPointerException.
     */
    private Integer FollowType; //	跟进类型
    /**
     * Null until set; setContactsName keeps the caller's list instance, so later changes to that
     * list show through here.
     */
    private List<String> ContactsName; //	联系人
    private List<String> InformDepartsName; //部门
    private String FollowContent; //跟进内容
    private String TargetPropertyStatusKeyId; //跟进后状态key
    private String TrustorTypeKeyId; //委托人类型关键字
    private String TrustorName; //委托名
    private String TrustorGenderKeyId; //委托人性别
    /**
     * No default and no format check; whatever string is set is returned unchanged.
     */
    private String Mobile;
    /**
     * Null until set, and kept separate from ContactsName; nothing here keeps the two lists in
     * step.
     */
    private List<String> MsgUserKeyIds;
    private List<String> MsgDeptKeyIds;
    /**
     * A plain String with no parsing here, so its format depends entirely on what the caller sets.
     */
    private String MsgTime; //消息时间

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public Integer getFollowType() {
        return FollowType;
    }

    public void setFollowType(Integer followType) {
        FollowType = followType;
    }

    public List<String> getContactsName() {
        return ContactsName;
    }

    public void setContactsName(List<String> contactsName) {
        ContactsName = contactsName;
    }

    public List<String> getInformDepartsName() {
        return InformDepartsName;
    }

    public void setInformDepartsName(List<String> informDepartsName) {
        InformDepartsName = informDepartsName;
    }

    public String getFollowContent() {
        return FollowContent;
    }

    public void setFollowContent(String followContent) {
        FollowContent = followContent;
    }

    public String getTargetPropertyStatusKeyId() {
        return TargetPropertyStatusKeyId;
    }

    public void setTargetPropertyStatusKeyId(String targetPropertyStatusKeyId) {
        TargetPropertyStatusKeyId = targetPropertyStatusKeyId;
    }

    public String getTrustorTypeKeyId() {
        return TrustorTypeKeyId;
    }

    public void setTrustorTypeKeyId(String trustorTypeKeyId) {
        TrustorTypeKeyId = trustorTypeKeyId;
    }

    public String getTrustorName() {
        return TrustorName;
    }

    public void setTrustorName(String trustorName) {
        TrustorName = trustorName;
    }

    public String getTrustorGenderKeyId() {
        return TrustorGenderKeyId;
    }

    public void setTrustorGenderKeyId(String trustorGenderKeyId) {
        TrustorGenderKeyId = trustorGenderKeyId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public List<String> getMsgUserKeyIds() {
        return MsgUserKeyIds;
    }

    public void setMsgUserKeyIds(List<String> msgUserKeyIds) {
        MsgUserKeyIds = msgUserKeyIds;
    }

    public List<String> getMsgDeptKeyIds() {
        return MsgDeptKeyIds;
    }

    public void setMsgDeptKeyIds(List<String> msgDeptKeyIds) {
        MsgDeptKeyIds = msgDeptKeyIds;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public void setMsgTime(String msgTime) {
        MsgTime = msgTime;
    }
}
