/*
 * Mutable holder for a set of int flags and identifiers, with one getter and setter per field and
 * no other logic. Unset int fields read as 0 and unset strings as null, so a caller cannot tell an
 * explicit 0 from a value that was never set. The setters can be called in any order.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class LdReceiver {
    private int info;
    private int act;
    private int estReply;
    private String infoId;//新房楼盘 id
    private String actId;//活动回复
    private String rootId;// 活动回复 id
    /**
     * Typed as int, unlike infoId, actId and rootId, which are strings.
     */
    private int estReplyId;//新房楼盘回复id
    /**
     * Stored as int rather than boolean, so any integer is accepted; the accessors are
     * getIsPingLun and setIsPingLun.
     */
    private int isPingLun;
    private int isHuiFu;

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public int getEstReply() {
        return estReply;
    }

    public void setEstReply(int estReply) {
        this.estReply = estReply;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public int getEstReplyId() {
        return estReplyId;
    }

    public void setEstReplyId(int estReplyId) {
        this.estReplyId = estReplyId;
    }

    public int getIsPingLun() {
        return isPingLun;
    }

    public void setIsPingLun(int isPingLun) {
        this.isPingLun = isPingLun;
    }

    public int getIsHuiFu() {
        return isHuiFu;
    }

    public void setIsHuiFu(int isHuiFu) {
        this.isHuiFu = isHuiFu;
    }
}
