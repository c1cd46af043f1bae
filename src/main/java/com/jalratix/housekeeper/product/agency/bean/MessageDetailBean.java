/*
 * Pairs a record count with a list of MessageDetailModel entries on top of AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageDetailBean extends AgencyBean{

    /**
     * Kept as a String, and not tied in code to the list's size.
     */
    private String RecordCount;
    /**
     * Gson fills this from "Result" or "MessageDetails" and writes it as "Result".
     */
    @SerializedName(alternate = "MessageDetails", value = "Result")
    private List<MessageDetailModel> Result;

    public List<MessageDetailModel> getResult() {
        return Result;
    }

    public void setResult(List<MessageDetailModel> result) {
        Result = result;
    }

    public String getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(String recordCount) {
        RecordCount = recordCount;
    }

}
