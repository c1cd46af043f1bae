/*
 * Reads the Data key of a detail response into one ActDetail, on top of whatever LDBean declares.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

public class ActDetailBean extends LDBean {
    @SerializedName("Data")
    private ActDetail actDetail;

    public ActDetail getActDetail() {
        return actDetail;
    }

    public void setActDetail(ActDetail actDetail) {
        this.actDetail = actDetail;
    }
}
