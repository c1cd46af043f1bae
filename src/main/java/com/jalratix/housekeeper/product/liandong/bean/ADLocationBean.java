/*
 * Reads the Data key of the response into a list of ADLocation, on top of whatever LDBean
 * declares.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 广告位列表
 */
public class ADLocationBean extends LDBean {
    @SerializedName("Data")
    private List<ADLocation> list;

    public List<ADLocation> getList() {
        return list;
    }

    public void setList(List<ADLocation> list) {
        this.list = list;
    }
}
