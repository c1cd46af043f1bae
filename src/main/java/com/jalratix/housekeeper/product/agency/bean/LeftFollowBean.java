/*
 * Wraps a list of LeftFollow records on top of AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeftFollowBean extends AgencyBean{

    /**
     * Gson reads this list from "PropFollows" or "PropertyFollows" and writes it as "PropFollows".
     * If neither key is present, the list stays null.
     */
    @SerializedName(value = "PropFollows",alternate = "PropertyFollows")
    private List<LeftFollow> PropFollows;

    public List<LeftFollow> getPropFollows() {
        return PropFollows;
    }

    public void setPropFollows(List<LeftFollow> propFollows) {
        PropFollows = propFollows;
    }
}
