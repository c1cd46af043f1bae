/*
 * Gson fills Result from a "Result" key or, failing that, a "ChannelInquiryDetails" key, so one
 * class reads both response shapes. Serializing writes "Result".
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallInfoBean extends AgencyBean {
    @SerializedName(value = "Result",alternate = "ChannelInquiryDetails")
    private List<CallInfoResult> Result;

    public List<CallInfoResult> getResult() {
        return Result;
    }

    public void setResult(List<CallInfoResult> result) {
        Result = result;
    }
}
