/*
 * Extends LDBean; Gson fills the NewEstCitys list from JSON key "Data", leaving it null when the
 * key is absent.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewEstCityBean extends LDBean {

    @SerializedName("Data")
    private List<NewEstCitys> list;

    public List<NewEstCitys> getList() {
        return list;
    }

    public void setList(List<NewEstCitys> list) {
        this.list = list;
    }
}
