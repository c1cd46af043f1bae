/*
 * Extends AgencyBean with a list of SignModel entries that Gson maps under the JSON key
 * "CheckIns".
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 签到详情
 */

public class SignBean extends AgencyBean{

    /**
     * The JSON key comes from this annotation rather than the field name, so Signs can be renamed
     * freely; the list is null if the key is absent.
     */
    @SerializedName("CheckIns")
    private ArrayList<SignModel> Signs;

    public ArrayList<SignModel> getSigns() {
        return Signs;
    }

    public void setSigns(ArrayList<SignModel> signs) {
        Signs = signs;
    }
}
