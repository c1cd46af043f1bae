/*
 * Wraps a list of follow-up entries. Gson reads it from key PropFollows or PropertyFollows, writes
 * it as PropFollows, and leaves it null when neither key appears.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 房源跟进列表 Bean.
 */
public class PropFollowsBean extends AgencyBean {
    @SerializedName(value = "PropFollows", alternate = "PropertyFollows")
    private List<PropFollowModel> PropFollows;

    public List<PropFollowModel> getPropFollows() {
        return PropFollows;
    }

    public void setPropFollows(List<PropFollowModel> propFollows) {
        PropFollows = propFollows;
    }
}
