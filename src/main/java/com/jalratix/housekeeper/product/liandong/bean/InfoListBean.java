package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope whose "Data" array holds the information posts; null when the key is absent.
 */
public class InfoListBean extends LDBean {

    /**
     * Every envelope maps its own list to the same "Data" key, so the field's own name plays no
     * part in parsing.
     */
    @SerializedName("Data")
    private List<Info> list;

    public List<Info> getList() {
        return list;
    }

    public void setList(List<Info> list) {
        this.list = list;
    }
}
