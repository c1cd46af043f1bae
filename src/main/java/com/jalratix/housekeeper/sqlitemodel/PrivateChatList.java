package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

/**
 * Description: 私信会话列表
 * One private-chat partner of the logged-in user (belongWith = own staff no), with the last
 * message and the unread count. PrivateMessageUtil queries the columns by the field names
 * (senderId, belongWith, noReadCount).
 */
public class PrivateChatList extends DataSupport {
    /**
     * 会话所属者的工号
     */
    private String belongWith;
    /**
     * 对方id
     */
    private String senderId;
    /**
     * 对方姓名
     */
    private String userName;
    /**
     * 对方部门
     */
    private String senderdept;
    /**
     * 最后一条消息
     */
    private String lastMsg;
    /**
     * Time of the last message in milliseconds.
     */
    private long date;
    /**
     * 未读数
     */
    private int noReadCount;

    /**
     * Several users' chats can share the table, so queries filter by this value to keep each
     * user's chats apart.
     */
    public String getBelongWith() {
        return belongWith;
    }

    public void setBelongWith(String belongWith) {
        this.belongWith = belongWith;
    }

    /**
     * Together with belongWith, this picks out one conversation row.
     */
    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSenderdept(String senderdept) {
        this.senderdept = senderdept;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    /**
     * Milliseconds, not the Unix seconds DateUtil.replymodDate takes, so divide by 1000 before
     * passing it there.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }
}
