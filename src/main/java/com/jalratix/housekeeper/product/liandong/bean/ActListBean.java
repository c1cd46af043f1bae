package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope whose "Data" array holds the activities; null when the key is absent.
 */
public class ActListBean extends LDBean {

    @SerializedName("Data")
    private List<Act> list;

    public List<Act> getList() {
        return list;
    }

    public void setList(List<Act> list) {
        this.list = list;
    }
}
