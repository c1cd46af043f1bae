/*
 * Wraps a list of PermUserInfo entries on top of AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PermUserInfoBean extends AgencyBean {

    /**
     * When reading, Gson accepts either PermUserInfos or PermisstionUserInfo. When writing, it
     * uses PermUserInfos.
     */
    @SerializedName(alternate = "PermisstionUserInfo", value = "PermUserInfos")
    private List<PermUserInfo> PermUserInfos;
    public List<PermUserInfo> getPermUserInfos() {
        return PermUserInfos;
    }

    public void setPermUserInfos(List<PermUserInfo> permUserInfos) {
        PermUserInfos = permUserInfos;
    }
}
