/*
 * Carries one follow-up entry on an inquiry. It holds the customer, inquiry, property and
 * follow-type key ids, the content text, a see-property type and a reserve time, plus lists of
 * user and department key ids. Every setter stores exactly the value it is given.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class InquiryFollows {
    private String SeePropertyType;
    private String Content;
    private String CustumerKeyId;
    private String InquiryKeyId;
    private String FollowTypeKeyId;
    private String FollowTypeCode;
    private String PropertyKeyId;
    /**
     * Both key id lists are stored by reference, not copied, so later changes to the caller's list
     * show through the bean. They stay null until set.
     */
    private List<String> MsgUserKeyIds;
    private List<String> MsgDeptKeyIds;
    /**
     * ReserveTime is a raw string with no format check here.
     */
    private String ReserveTime;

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

    public void setContent(String content) {
        Content = content;
    }

    /**
     * The spelling CustumerKeyId is shared by the field and its accessors, so any code that uses
     * them must match it.
     */
    public String getCustumerKeyId() {
        return CustumerKeyId;
    }

    public void setCustumerKeyId(String custumerKeyId) {
        CustumerKeyId = custumerKeyId;
    }

    public String getInquiryKeyId() {
        return InquiryKeyId;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        InquiryKeyId = inquiryKeyId;
    }

    public String getFollowTypeKeyId() {
        return FollowTypeKeyId;
    }

    public void setFollowTypeKeyId(String followTypeKeyId) {
        FollowTypeKeyId = followTypeKeyId;
    }

    public String getFollowTypeCode() {
        return FollowTypeCode;
    }

    public void setFollowTypeCode(String followTypeCode) {
        FollowTypeCode = followTypeCode;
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
}
