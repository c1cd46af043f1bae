/*
 * Extends LDBean; Gson fills the single ReplyUpload from JSON key "Data", leaving it null when the
 * key is absent.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

public class ReplyUploadBean extends LDBean {
    @SerializedName("Data")
    private ReplyUpload replyUpload;

    public ReplyUpload getReplyUpload() {
        return replyUpload;
    }

    public void setReplyUpload(ReplyUpload replyUpload) {
        this.replyUpload = replyUpload;
    }
}
