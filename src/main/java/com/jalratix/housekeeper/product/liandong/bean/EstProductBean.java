/*
 * Wraps a response whose "Data" key Gson decodes into a list of EstProduct, exposed through
 * getList.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EstProductBean extends LDBean {
    @SerializedName("Data")
    private List<EstProduct> list;

    public List<EstProduct> getList() {
        return list;
    }

    public void setList(List<EstProduct> list) {
        this.list = list;
    }
}
