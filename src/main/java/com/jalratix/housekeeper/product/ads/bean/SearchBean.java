package com.jalratix.housekeeper.product.ads.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the staff member's posts, read from the Records array on top of the common fields in
 * ADSBean. Null, not empty, when the Records key is missing.
 */
public class SearchBean extends ADSBean {

    @SerializedName("Records")
    private List<Search> searchList;

    public List<Search> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<Search> searchList) {
        this.searchList = searchList;
    }
}
