/*
 * Serializable bundle of reply-target identifiers and a staff name, all strings, with plain
 * accessors and no logic.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import java.io.Serializable;

public class ReplySerializable implements Serializable {
    /**
     * Fixed at 1, so Java deserialization accepts streams written by any form of this class that
     * keeps this value; incompatible field changes need this number changed.
     */
    private static final long serialVersionUID = 1;
    private String EstId;
    private String ReplyToId;
    private String ReplyToStaffNo;
    private String ReplyToCityCode;
    private String RootId;
    /**
     * Lowercase, unlike the other fields, so name-based mapping uses the key staffName.
     */
    private String staffName;

    public String getEstId() {
        return EstId;
    }

    public void setEstId(String estId) {
        EstId = estId;
    }

    public String getReplyToCityCode() {
        return ReplyToCityCode;
    }

    public void setReplyToCityCode(String replyToCityCode) {
        ReplyToCityCode = replyToCityCode;
    }

    public String getReplyToStaffNo() {
        return ReplyToStaffNo;
    }

    public void setReplyToStaffNo(String replyToStaffNo) {
        ReplyToStaffNo = replyToStaffNo;
    }

    public String getRootId() {
        return RootId;
    }

    public void setRootId(String rootId) {
        RootId = rootId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getReplyToId() {
        return ReplyToId;
    }

    public void setReplyToId(String replyToId) {
        ReplyToId = replyToId;
    }

    /**
     * Static accessor returning the constant 1 above.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
