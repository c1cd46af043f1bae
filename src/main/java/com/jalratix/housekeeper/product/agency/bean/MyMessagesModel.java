/*
 * Holds one conversation summary: its key id, the SecondMessager id, name and image URL, the last
 * message text and time, a wait-reply flag and an unread count.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class MyMessagesModel {

    private String KeyId;
    private String SecondMessagerKeyId;
    private String SecondMessagerName;
    private String LastMsgContent;
    private String LastMsgTime;
    /**
     * A boxed Boolean, so it can be null. Unboxing it, as in if (m.isWaitReply()), throws
     * NullPointerException when it is unset.
     */
    private Boolean WaitReply;
    /**
     * Primitive, so it defaults to 0; nothing here stops a negative value.
     */
    private int NotReadCount;
    private String SecondMessagerImageUrl;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

    public String getSecondMessagerKeyId() {
        return SecondMessagerKeyId;
    }

    public void setSecondMessagerKeyId(String SecondMessagerKeyId) {
        this.SecondMessagerKeyId = SecondMessagerKeyId;
    }

    public String getSecondMessagerName() {
        return SecondMessagerName;
    }

    public void setSecondMessagerName(String SecondMessagerName) {
        this.SecondMessagerName = SecondMessagerName;
    }

    public String getLastMsgContent() {
        return LastMsgContent;
    }

    public void setLastMsgContent(String LastMsgContent) {
        this.LastMsgContent = LastMsgContent;
    }

    public String getLastMsgTime() {
        return LastMsgTime;
    }

    public void setLastMsgTime(String LastMsgTime) {
        this.LastMsgTime = LastMsgTime;
    }

    /**
     * Returns the boxed value unchanged, null included.
     */
    public Boolean isWaitReply() {
        return WaitReply;
    }

    public void setWaitReply(Boolean WaitReply) {
        this.WaitReply = WaitReply;
    }

    public int getNotReadCount() {
        return NotReadCount;
    }

    public void setNotReadCount(int NotReadCount) {
        this.NotReadCount = NotReadCount;
    }

    public String getSecondMessagerImageUrl() {
        return SecondMessagerImageUrl;
    }

    /**
     * Unlike the other setters here, the parameter name is lower-case, so the field is assigned
     * without this.
     */
    public void setSecondMessagerImageUrl(String secondMessagerImageUrl) {
        SecondMessagerImageUrl = secondMessagerImageUrl;
    }
}
