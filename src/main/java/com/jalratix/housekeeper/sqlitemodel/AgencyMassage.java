/*
 * LitePal-backed record of a single agency chat message with its content, direction, time, type,
 * sender details, send status and owner. The content is reachable through two getter and setter
 * pairs on the same field, and the message time fills itself in on first read.
 */
package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * Description:  中介消息
 */
public class AgencyMassage extends DataSupport {
    /**
     * 消息内容
     */
    private String msgContent;

    /**
     * 是接收还是发送的消息
     */
    private boolean receive = true;

    /**
     * 消息发送的时间
     */
    private long messageTime;

    //消息类型
    private int type;
    //发送消息人id
    private String senderid;
    //发送消息人name
    private String senderName;
    //发送消息人头像
    private String senderPic;
    //发送消息人部门
    private String senderdept;
    //消息发送状态
    private int sendStatus;
    /**
     * 消息所属者
     */
    private String belongWith;

    /**
     * setMsgContent and setMessageContent both write msgContent, so either pair can be used
     * interchangeably.
     */
    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgContent() {
        return msgContent;
    }

    /**
     * 消息发送时间
     */
    public void setMessageTime(long time) {
        messageTime = time;
    }

    /**
     * Returns the same value as getMsgContent.
     */
    public String getMessageContent() {
        return msgContent;
    }

    public void setMessageContent(String msg_content) {
        this.msgContent = msg_content;
    }

    /**
     * A time of 0 means unset; the first read replaces it with the current epoch milliseconds and
     * stores it, so later reads return that same moment rather than a fresh one.
     */
    public long getMessageTime() {
        if (messageTime == 0) {//当时间未设置时,设置默认时间
            messageTime = new Date(System.currentTimeMillis()).getTime();
        }
        return messageTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSenderid() {
        return senderid;
    }

    public void setSenderid(String senderid) {
        this.senderid = senderid;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPic() {
        return senderPic;
    }

    public void setSenderPic(String senderPic) {
        this.senderPic = senderPic;
    }

    public String getSenderdept() {
        return senderdept;
    }

    public void setSenderdept(String senderdept) {
        this.senderdept = senderdept;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getBelongWith() {
        return belongWith;
    }

    public void setBelongWith(String belongWith) {
        this.belongWith = belongWith;
    }

    /**
     * True unless setReceive(false) was called, since the field defaults to true.
     */
    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }
}
