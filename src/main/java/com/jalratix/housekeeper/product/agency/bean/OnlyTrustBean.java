/*
 * Wraps a list of OnlyTrustModel entries on top of AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlyTrustBean extends AgencyBean {

    /**
     * When reading, Gson fills this list from either PropOnlyTrusts or PropertyOnlyTrusts. When
     * writing, it always uses PropOnlyTrusts.
     */
    @SerializedName(value = "PropOnlyTrusts", alternate = "PropertyOnlyTrusts")
    private List<OnlyTrustModel> PropOnlyTrusts;

    public List<OnlyTrustModel> getPropOnlyTrusts() {
        return PropOnlyTrusts;
    }

    public void setPropOnlyTrusts(List<OnlyTrustModel> proOnlyTrusts) {
        PropOnlyTrusts = proOnlyTrusts;
    }
}
