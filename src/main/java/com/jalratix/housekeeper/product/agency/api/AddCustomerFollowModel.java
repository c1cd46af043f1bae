/*
 * Holds one customer follow-up record: its text, the customer and inquiry it belongs to, its
 * follow type, a message time, a mobile-request flag, and lists of users and departments to inform
 * along with their names. AddCustomerFollowApi returns an instance of it from getParams.
 */
package com.jalratix.housekeeper.product.agency.api;

import java.util.List;

public class AddCustomerFollowModel {

    /**
     * String fields default to null, and every setter stores its value without checks.
     */
    private String Content;
    private String CustumerKeyId;
    private String InquiryKeyId;
    private String FollowTypeKeyId;
    private String FollowTypeCode;
    /**
     * Kept as a string, so no time format is checked here.
     */
    private String MsgTime;
    /**
     * Defaults to false until setIsMobileRequest is called.
     */
    private boolean IsMobileRequest;
    /**
     * The list setters and getters store and hand back the same list objects, so callers share
     * them with this model; unset lists stay null.
     */
    private List<String> MsgUserKeyIds;
    private List<String> MsgDeptKeyIds;
    private List<String> ContactsName;
    private List<String> InformDepartsName;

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

    public void setFollowTypeCode(String followTypeCode) {
        FollowTypeCode = followTypeCode;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public void setMsgTime(String msgTime) {
        MsgTime = msgTime;
    }

    public boolean isIsMobileRequest() {
        return IsMobileRequest;
    }

    public void setIsMobileRequest(boolean IsMobileRequest) {
        this.IsMobileRequest = IsMobileRequest;
    }

    public List<String> getMsgUserKeyIds() {
        return MsgUserKeyIds;
    }

    public void setMsgUserKeyIds(List<String> MsgUserKeyIds) {
        this.MsgUserKeyIds = MsgUserKeyIds;
    }

    public List<String> getMsgDeptKeyIds() {
        return MsgDeptKeyIds;
    }

    public void setMsgDeptKeyIds(List<String> MsgDeptKeyIds) {
        this.MsgDeptKeyIds = MsgDeptKeyIds;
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


}
