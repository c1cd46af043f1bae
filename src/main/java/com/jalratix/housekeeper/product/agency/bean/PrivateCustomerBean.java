/*
 * Adds a single KeyId string to AgencyBean, which is null until it is set.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PrivateCustomerBean extends AgencyBean {
    private String KeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }
}
