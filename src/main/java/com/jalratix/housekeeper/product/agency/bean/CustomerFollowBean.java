/*
 * Adds a follow-up list and a record count to AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerFollowBean extends AgencyBean{

    /**
     * Reads the list from "InqFollows" or "InquiryFollows" and writes it as "InqFollows"; the
     * accessors use the longer name.
     */
    @SerializedName(alternate = "InquiryFollows",value = "InqFollows")
    private List<CustomerFollow> InqFollows;
    /**
     * An int, so a missing count reads as 0.
     */
    private int RecordCount;

    public List<CustomerFollow> getInquiryFollows() {
        return InqFollows;
    }

    public void setInquiryFollows(List<CustomerFollow> inquiryFollows) {
        InqFollows = inquiryFollows;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }
}
