/*
 * Reports an operation's outcome as a nullable Boolean plus a reason string.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class AgencyOperateModel {
    /**
     * FaildReason : 失败原因
     * OperateResult : false
     */

    private Boolean OperateResult;
    private String FaildReason;

    /**
     * Returns null if never set; using it directly as a condition then throws a
     * NullPointerException on unboxing.
     */
    public Boolean getOperateResult() {
        return OperateResult;
    }

    public void setOperateResult(Boolean operateResult) {
        OperateResult = operateResult;
    }

    public String getFaildReason() {
        return FaildReason;
    }

    public void setFaildReason(String faildReason) {
        FaildReason = faildReason;
    }
}
