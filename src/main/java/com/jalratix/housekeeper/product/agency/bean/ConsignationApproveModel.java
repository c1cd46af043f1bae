/*
 * Carries an audit decision for the record named by KeyId: an int status, an int credentials
 * value, a rejection text and a mobile-request flag. It only stores values, with no checks, so
 * whatever a caller sets is passed on as is.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class ConsignationApproveModel {

    /**
     * 审核状态
     */
    private int RegTrustsAuditStatus;
    private int IsCredentials;
    /**
     * 审核拒绝说明
     */
    private String Reject;
    /**
     * 登盘主表KY
     */
    private String KeyId;
    /**
     * Starts as true, so a new instance reports a mobile request until setMobileRequest(false) is
     * called; the two int fields start at 0.
     */
    private boolean IsMobileRequest = true;

    public int getRegTrustsAuditStatus() {
        return RegTrustsAuditStatus;
    }

    public void setRegTrustsAuditStatus(int regTrustsAuditStatus) {
        RegTrustsAuditStatus = regTrustsAuditStatus;
    }

    public int getIsCredentials() {
        return IsCredentials;
    }

    public void setIsCredentials(int isCredentials) {
        IsCredentials = isCredentials;
    }

    public String getReject() {
        return Reject;
    }

    public void setReject(String reject) {
        Reject = reject;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }
}
