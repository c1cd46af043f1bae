/*
 * Gathers customer, inquiry and property keys with a follow type, content, a reserve time, a
 * viewing type and a message time, plus notification targets held in four string lists. It does
 * not extend AgencyBean. Every field is null until set, and the list getters return the stored
 * list itself, so a caller that adds to a returned list changes this object.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class Reserves {
    /**
     * Content :
     * CustumerKeyId :
     * InquiryKeyId :
     * FollowTypeKeyId :
     * FollowTypeCode :
     */

    private String Content;
    private String CustumerKeyId;
    private String InquiryKeyId;
    private String FollowTypeKeyId;
    /**
     * FollowTypeKeyId and FollowTypeCode are set separately, and nothing here keeps them
     * consistent.
     */
    private String FollowTypeCode;

    private String PropertyKeyId;

    //看房实体
    private String ReserveTime;
    /**
     * ReserveTime is plain text with no format check.
     */
    private String SeePropertyType;

    /**
     * No size link exists between these four lists, and each may be null, so iterate one only
     * after a null check.
     */
    private List<String> MsgUserKeyIds;
    private List<String> MsgDeptKeyIds;
    /**
     * MsgTime is a single string, separate from ReserveTime; neither is compared with the other.
     */
    private String MsgTime;
    private List<String> ContactsName;
    private List<String> InformDepartsName;

    /**
     * Returns the stored list, not a copy, so changes made through it show up in this object.
     */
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

    public String getReserveTime() {
        return ReserveTime;
    }

    public void setReserveTime(String reserveTime) {
        ReserveTime = reserveTime;
    }

    public String getSeePropertyType() {
        return SeePropertyType;
    }

    public void setSeePropertyType(String seePropertyType) {
        SeePropertyType = seePropertyType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCustumerKeyId() {
        return CustumerKeyId;
    }

    public void setCustumerKeyId(String CustumerKeyId) {
        this.CustumerKeyId = CustumerKeyId;
    }

    public String getInquiryKeyId() {
        return InquiryKeyId;
    }

    public void setInquiryKeyId(String InquiryKeyId) {
        this.InquiryKeyId = InquiryKeyId;
    }

    public String getFollowTypeKeyId() {
        return FollowTypeKeyId;
    }

    public void setFollowTypeKeyId(String FollowTypeKeyId) {
        this.FollowTypeKeyId = FollowTypeKeyId;
    }

    public String getFollowTypeCode() {
        return FollowTypeCode;
    }

    public void setFollowTypeCode(String FollowTypeCode) {
        this.FollowTypeCode = FollowTypeCode;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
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
