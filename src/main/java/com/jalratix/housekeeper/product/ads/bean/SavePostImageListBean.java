/*
 * Carries the numeric status and message returned after an image list is saved; they are 0 and
 * null until set.
 */
package com.jalratix.housekeeper.product.ads.bean;

public class SavePostImageListBean {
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
