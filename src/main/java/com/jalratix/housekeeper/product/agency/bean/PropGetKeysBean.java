/*
 * Wraps a property's list of key records. Gson reads it from PropKeys or PropertyKeys, writes it
 * as PropKeys, and leaves it null when neither key is present.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 房源钥匙列表 Bean.
 */
public class PropGetKeysBean extends AgencyBean {
    @SerializedName(value = "PropKeys", alternate = "PropertyKeys")
    private List<PropKeyModel> PropKeys;

    public List<PropKeyModel> getPropKeys() {
        return PropKeys;
    }

    public void setPropKeys(List<PropKeyModel> propKeys) {
        PropKeys = propKeys;
    }
}
