/*
 * Wraps a response whose "Data" key Gson decodes into a list of EstStaff, which is null when the
 * key is missing.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EstStaffListBean extends LDBean {

    @SerializedName("Data")
    private List<EstStaff> list;

    public List<EstStaff> getList() {
        return list;
    }

    public void setList(List<EstStaff> list) {
        this.list = list;
    }
}
