/*
 * Extends AgencyBean with a KeyId string and an int Status, which reads 0 until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * 查询已经登记的盘源
 */
public class FindHasRegisterTrustPropertyBean extends AgencyBean {

    private String KeyId;
    private int Status;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
