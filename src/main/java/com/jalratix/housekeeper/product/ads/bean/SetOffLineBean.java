/*
 * Holds the numeric status and message of a take-offline result, with the same two fields as
 * SavePostImageListBean.
 */
package com.jalratix.housekeeper.product.ads.bean;

public class SetOffLineBean {
    private int Status;
    private String StatusMassage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusMassage() {
        return StatusMassage;
    }

    public void setStatusMassage(String statusMassage) {
        StatusMassage = statusMassage;
    }
}
