/*
 * Wraps a response whose "Data" key Gson decodes into a list of EstReply, exposed through getList.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EstReplyListBean extends LDBean {

    @SerializedName("Data")
    private List<EstReply> list;

    public List<EstReply> getList() {
        return list;
    }

    public void setList(List<EstReply> list) {
        this.list = list;
    }
}
