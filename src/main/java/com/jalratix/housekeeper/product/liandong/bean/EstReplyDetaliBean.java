/*
 * Wraps a response whose "Data" key holds a single EstReply object rather than a list.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

public class EstReplyDetaliBean extends LDBean{

    @SerializedName("Data")
    private EstReply estReply;

    public EstReply getEstReply() {
        return estReply;
    }

    public void setEstReply(EstReply estReply) {
        this.estReply = estReply;
    }
}
