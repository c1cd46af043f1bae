/*
 * Wraps a list of prompt entries. Gson reads it from key PropPrompts or PropertyParamHints, writes
 * it as PropPrompts, and leaves it null when neither appears.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 房源提示 Bean.
 */
public class PropParamHintBean extends AgencyBean {
    @SerializedName(value = "PropPrompts", alternate = "PropertyParamHints")
    private List<PropPromptModel> PropPrompts;

    public List<PropPromptModel> getPropPrompts() {
        return PropPrompts;
    }

    public void setPropPrompts(List<PropPromptModel> propPrompts) {
        PropPrompts = propPrompts;
    }
}
