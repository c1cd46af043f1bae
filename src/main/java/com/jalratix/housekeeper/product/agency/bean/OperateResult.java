/*
 * Reports whether an operation succeeded, together with a reason string.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class OperateResult {
    /**
     * OperateResult : true
     * FaildReason :
     */

    private boolean OperateResult;
    /**
     * The reason is independent of the flag, and nothing here links the two. The flag reads false
     * until it is set.
     */
    private String FaildReason;

    public boolean isOperateResult() {
        return OperateResult;
    }

    public void setOperateResult(boolean operateResult) {
        OperateResult = operateResult;
    }

    public String getFaildReason() {
        return FaildReason;
    }

    public void setFaildReason(String faildReason) {
        FaildReason = faildReason;
    }
}
