/*
 * Holds the agreement number, prices, viewing time, companion, attachment, customer, inquiry,
 * follow-up, property and reserve keys, plus lists of user and department key ids. Every value is
 * a plain String or List<String>, with no parsing or checks, so prices and the viewing time pass
 * on exactly as set. An unset field stays null. The fields carry no @SerializedName, so name-based
 * mapping such as the Gson used by the sibling beans takes each key from the field name exactly.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

/**
 * 带看预约Model
 */
public class TakeSees {

    //租售合同编号
    private String AgreementNo;

    private String ContentNext;

    //要租价
    private String RentPrice;

    //预约售价
    private String SalePrice;

    private String SeePropertyType;

    /**
     * The viewing time is a free string with no format enforced here. Callers must already have it
     * in whatever format the receiver expects before calling setTakeSeeTime.
     */
    private String TakeSeeTime;

    /**
     * The companion's key id and display name are two separate fields with no link between them.
     * Callers must set both together to keep them consistent.
     */
    private String LookWithKeyId;

    private String LookWithName;

    private String AttachmentName;

    private String AttachmentPath;

    private String Content;

    /**
     * The key is spelled CustumerKeyId. Under name-based mapping, renaming the field to another
     * spelling would change the key that is sent.
     */
    private String CustumerKeyId;

    private String InquiryKeyId;

    /**
     * The follow-up type is held both as a key id and as a code, and neither setter fills in the
     * other.
     */
    private String FollowTypeKeyId;

    private String FollowTypeCode;

    private String PropertyKeyId;

    /**
     * The user and department id lists are kept by reference exactly as passed to the setters.
     * Null means none were set, and duplicates are not removed.
     */
    private List<String> MsgUserKeyIds;

    private List<String> MsgDeptKeyIds;

    private String ReserveKeyId;

    public String getAgreementNo() {
        return AgreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        AgreementNo = agreementNo;
    }

    public String getContentNext() {
        return ContentNext;
    }

    public void setContentNext(String contentNext) {
        ContentNext = contentNext;
    }

    public String getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(String rentPrice) {
        RentPrice = rentPrice;
    }

    public String getReserveKeyId() {
        return ReserveKeyId;
    }

    public void setReserveKeyId(String reserveKeyId) {
        ReserveKeyId = reserveKeyId;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getSeePropertyType() {
        return SeePropertyType;
    }

    public void setSeePropertyType(String seePropertyType) {
        SeePropertyType = seePropertyType;
    }

    public String getTakeSeeTime() {
        return TakeSeeTime;
    }

    public void setTakeSeeTime(String takeSeeTime) {
        TakeSeeTime = takeSeeTime;
    }

    public String getLookWithKeyId() {
        return LookWithKeyId;
    }

    public void setLookWithKeyId(String lookWithKeyId) {
        LookWithKeyId = lookWithKeyId;
    }

    public String getLookWithName() {
        return LookWithName;
    }

    public void setLookWithName(String lookWithName) {
        this.LookWithName = lookWithName;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        AttachmentName = attachmentName;
    }

    public String getAttachmentPath() {
        return AttachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        AttachmentPath = attachmentPath;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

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
