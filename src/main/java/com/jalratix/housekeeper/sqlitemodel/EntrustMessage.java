package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

/**
 * Description: 委托消息
 */
public class EntrustMessage extends DataSupport {
    /**
     * 委托类型, e.g. 委托卖房
     */
    private String entrustType;
    /**
     * Code of the entrust type.
     */
    private int entrustTypeCode;
    /**
     * 消息内容
     */
    private String msgContent;
    /**
     * 消息日期 as text, e.g. 2015-10-22
     */
    private String msgDate;

    /**
     * Display text of the type; entrustTypeCode holds its code.
     */
    public String getEntrustType() {
        return entrustType;
    }

    public void setEntrustType(String entrustType) {
        this.entrustType = entrustType;
    }

    public int getEntrustTypeCode() {
        return entrustTypeCode;
    }

    public void setEntrustTypeCode(int entrustTypeCode) {
        this.entrustTypeCode = entrustTypeCode;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * Plain text, not a Date, so ordering by this column is string order. The "yyyy-MM-dd" form
     * keeps that equal to day order.
     */
    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }
}
