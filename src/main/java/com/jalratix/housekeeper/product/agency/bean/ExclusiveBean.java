/*
 * Adds to AgencyBean a list of Exclusive records.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExclusiveBean extends AgencyBean {

    /**
     * Gson reads and writes this list under the JSON key PropOnlyTrusts rather than under the
     * field name.
     */
    @SerializedName("PropOnlyTrusts")
    private List<Exclusive> exclusiveList;

    public List<Exclusive> getExclusiveList() {
        return exclusiveList;
    }

    public void setExclusiveList(List<Exclusive> exclusiveList) {
        this.exclusiveList = exclusiveList;
    }

}
