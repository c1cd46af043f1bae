package com.jalratix.housekeeper.product.ads.bean;

/**
 * Common fields of the advert replies: Status 200 means success and StatusMassage carries the
 * server's text. The key is spelled StatusMassage, as in the other advert replies, so the field
 * keeps that spelling; the getter is named getStatusMessage.
 */
public class ADSBean {
    private int Status;
    private String StatusMassage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusMessage() {
        return StatusMassage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMassage = statusMessage;
    }
}
