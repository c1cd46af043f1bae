package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope whose "Data" array holds the estates; null when the key is absent.
 */
public class EstListBean extends LDBean {

    /**
     * Every envelope maps its own list to the same "Data" key, so the field's own name plays no
     * part in parsing.
     */
    @SerializedName("Data")
    private List<Estate> list;

    public List<Estate> getList() {
        return list;
    }

    public void setList(List<Estate> list) {
        this.list = list;
    }
}
