package com.jalratix.housekeeper.main.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of official messages, filled from the "Result" key; null when the key is absent.
 */
public class InfoListBean extends HkBean {
    @SerializedName("Result")
    private List<Info> infoList;

    public List<Info> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<Info> infoList) {
        this.infoList = infoList;
    }
}
