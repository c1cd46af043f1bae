/*
 * Wraps a list of CallRecordResultBean under Result; the getter returns the stored list itself, or
 * null if it was never set.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class CallRecordBean extends AgencyBean {
    private List<CallRecordResultBean> Result;

    public List<CallRecordResultBean> getResult() {
        return Result;
    }

    public void setResult(List<CallRecordResultBean> Result) {
        this.Result = Result;
    }
}
