/*
 * Wraps a response whose "Data" key Gson decodes into a list of NewEstImg, exposed through
 * getList.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EstImgBean extends LDBean {
    @SerializedName("Data")
    private List<NewEstImg> list;

    public List<NewEstImg> getList() {
        return list;
    }

    public void setList(List<NewEstImg> list) {
        this.list = list;
    }
}
