/*
 * Holds one message with its own and MessageKeyId ids, the sender's id, number, name and photo
 * path, the text and time, an int type, the SecondMessager name, photo path and employee number,
 * and optional property and inquiry ids. All are fields with plain getters and setters.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class MessageDetailModel {

    private String KeyId;
    /**
     * KeyId and MessageKeyId are independent fields; neither is derived from the other.
     */
    private String MessageKeyId;
    private String SenderKeyId;
    private String SenderNo;
    private String SenderName;
    /**
     * Photo paths are stored as the strings given; nothing here resolves or validates them.
     */
    private String SenderPhotoPath;
    private String MsgContent;
    /**
     * Text, not a parsed time, so ordering messages by it needs parsing first.
     */
    private String MsgTime;
    /**
     * A primitive int, so a message with no type set reads as 0; the meaning of each number is not
     * defined here.
     */
    private int MessageType;
    private String SecondMessagerName;
    private String SecondMessagerPhotoPath;
    private String SecondEmployeeNo;
    private String PropertyKeyId;
    /**
     * PropertyKeyId and InquiryKeyId may each be null, and this class does not make either one
     * exclude the other.
     */
    private String InquiryKeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getMessageKeyId() {
        return MessageKeyId;
    }

    public void setMessageKeyId(String messageKeyId) {
        MessageKeyId = messageKeyId;
    }

    public String getSenderKeyId() {
        return SenderKeyId;
    }

    public void setSenderKeyId(String senderKeyId) {
        SenderKeyId = senderKeyId;
    }

    public String getSenderNo() {
        return SenderNo;
    }

    public void setSenderNo(String senderNo) {
        SenderNo = senderNo;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getSenderPhotoPath() {
        return SenderPhotoPath;
    }

    public void setSenderPhotoPath(String senderPhotoPath) {
        SenderPhotoPath = senderPhotoPath;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public void setMsgTime(String msgTime) {
        MsgTime = msgTime;
    }

    /**
     * Returns 0 rather than null when unset, so callers cannot tell an unset type from an explicit
     * 0.
     */
    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getSecondMessagerName() {
        return SecondMessagerName;
    }

    public void setSecondMessagerName(String secondMessagerName) {
        SecondMessagerName = secondMessagerName;
    }

    public String getSecondMessagerPhotoPath() {
        return SecondMessagerPhotoPath;
    }

    public void setSecondMessagerPhotoPath(String secondMessagerPhotoPath) {
        SecondMessagerPhotoPath = secondMessagerPhotoPath;
    }

    public String getSecondEmployeeNo() {
        return SecondEmployeeNo;
    }

    public void setSecondEmployeeNo(String secondEmployeeNo) {
        SecondEmployeeNo = secondEmployeeNo;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public String getInquiryKeyId() {
        return InquiryKeyId;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        InquiryKeyId = inquiryKeyId;
    }
}
