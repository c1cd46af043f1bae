/*
 * Extends LDBean; Gson fills the single EstDetail from JSON key "Data", leaving it null when the
 * key is absent.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

public class NewEstDetailBean extends LDBean{
    @SerializedName("Data")
    private EstDetail estDetail;

    public EstDetail getEstDetail() {
        return estDetail;
    }

    public void setEstDetail(EstDetail estDetail) {
        this.estDetail = estDetail;
    }
}
