/*
 * Wraps the borrowed-key list: Gson fills mBorrowKeyBeens from the "Resp" key, and getResp returns
 * that list unchanged, or null if the key was absent.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BorrowKeyListBO extends AgencyBean {
    @SerializedName("Resp")
    private ArrayList<BorrowKeyBean> mBorrowKeyBeens;

    public ArrayList<BorrowKeyBean> getResp() {
        return mBorrowKeyBeens;
    }
}
