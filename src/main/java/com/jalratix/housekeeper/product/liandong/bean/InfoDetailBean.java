/*
 * Wraps a response whose "Data" key Gson decodes into one InfoDetail object, exposed through
 * getInfoDetail.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

public class InfoDetailBean extends LDBean {
    @SerializedName("Data")
    private InfoDetail infoDetail;

    public InfoDetail getInfoDetail() {
        return infoDetail;
    }

    public void setInfoDetail(InfoDetail infoDetail) {
        this.infoDetail = infoDetail;
    }
}
