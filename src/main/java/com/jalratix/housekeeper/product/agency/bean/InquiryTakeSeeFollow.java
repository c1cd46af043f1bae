/*
 * Models a take-see follow-up on an inquiry: the viewing time and type, who went along, the
 * content and next-step text, sale and rent prices, and an optional attachment. It also holds the
 * customer, inquiry, reservation, property and follow-type key ids. Recipients appear twice, once
 * as key id lists and once as display-name lists, together with a message time string. Values are
 * stored as given with no conversion, so prices and times stay strings.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class InquiryTakeSeeFollow {

    /**
     * AgreementNo :
     * ContentNext :
     * RentPrice : 12.00
     * ReserveKeyId :
     * SalePrice : 123.00
     * SeePropertyType : 1
     * TakeSeeTime : 2015-03-26T00:00:00.0000000+08:00
     * LookWithKeyId:111,222
     * LookWithName:陈一,张二
     * AttachmentName : 纳米2中文帮助文档.pdf
     * AttachmentPath : 附件路径
     * Content : dddd
     * CustumerKeyId : e302dab4-f2ca-43bc-b77f-796e8b06f63e
     * InquiryKeyId : 1
     * FollowTypeKeyId : 1450a838-598a-4e40-8e1c-9ddaaf2dde51
     * FollowTypeCode : 2
     * PropertyKeyId : 6012df38-ae4e-41d5-803b-385a0c5b6988
     * MsgUserKeyIds : ["01e199fe-ba71-45ac-a6a6-01dc1fd05408","0c2a763e-c980-4b26-b3f7-3389182df9ba"]
     * MsgDeptKeyIds : ["11be4823-82da-4f80-9771-1fda41349c95"]
     */
    private String AgreementNo;


    private String ContentNext;
    /**
     * TakeSeeTime stays a string in the offset-bearing form shown in the sample, and nothing here
     * parses or checks it.
     */
    private String TakeSeeTime;
    /**
     * LookWithKeyId and LookWithName are each a single comma-separated string rather than a list,
     * as the sample shows with two ids beside two names. Any splitting or pairing of them happens
     * outside this class.
     */
    private String LookWithKeyId;
    private String LookWithName;
    private String Content;
    private String CustumerKeyId;
    private String InquiryKeyId;
    private String ReserveKeyId;
    private String SeePropertyType;
    /**
     * AttachmentName and AttachmentPath are independent strings, so either can be set without the
     * other.
     */
    private String AttachmentName;
    private String AttachmentPath;
    private String FollowTypeKeyId;
    private String FollowTypeCode;
    private String PropertyKeyId;
    /**
     * RentPrice and SalePrice are strings, such as 12.00 and 123.00 in the sample, so arithmetic
     * needs an explicit parse, and an empty or null value has to be handled by the caller.
     */
    private String RentPrice;
    private String SalePrice;
    /**
     * MsgTime does not appear in the sample above, and like the other times it is a plain string.
     */
    private String MsgTime;
    /**
     * ContactsName and InformDepartsName are name lists that sit beside the key id lists
     * MsgUserKeyIds and MsgDeptKeyIds. The class does not keep the two sides in step, so setting
     * one leaves the other unchanged.
     */
    private List<String> ContactsName;
    private List<String> InformDepartsName;
    private List<String> MsgUserKeyIds;
    private List<String> MsgDeptKeyIds;


    public List<String> getContactsName() {
        return ContactsName;
    }

    /**
     * Every list setter stores the given list by reference, so later changes to that list show
     * through the bean.
     */
    public void setContactsName(List<String> contactsName) {
        ContactsName = contactsName;
    }

    public List<String> getInformDepartsName() {
        return InformDepartsName;
    }

    public void setInformDepartsName(List<String> informDepartsName) {
        InformDepartsName = informDepartsName;
    }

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
        LookWithName = lookWithName;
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

    public String getMsgTime() {
        return MsgTime;
    }

    public void setMsgTime(String msgTime) {
        MsgTime = msgTime;
    }
}
