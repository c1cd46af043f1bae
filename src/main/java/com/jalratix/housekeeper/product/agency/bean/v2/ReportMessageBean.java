/*
 * Holds a report-message response made of a success flag, an error message, related key IDs joined
 * into one string, a record count and a list of ReportResult entries. No field depends on another;
 * each accessor stores or returns only its own value.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 此类描述的是：代客报备
 */
public class ReportMessageBean {
    private boolean Flag;

    private String ErrorMsg;


    private String dataKeyIds;  //关联key_id

    public String getDataKeyIds() {
        return dataKeyIds;
    }

    public void setDataKeyIds(String dataKeyIds) {
        this.dataKeyIds = dataKeyIds;
    }

    private int RecordCount;



    /**
     * Gson reads and writes this list under the JSON key Result rather than under the field's own
     * name.
     */
    @SerializedName("Result")
    private List<ReportResult> reportResultList;

    public List<ReportResult> getReportResultList() {
        return reportResultList;
    }

    public void setReportResultList(List<ReportResult> reportResultList) {
        this.reportResultList = reportResultList;
    }


    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }


}
