/*
 * Same shape as AddCustomerBean: one KeyId string added to the status fields inherited from
 * AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class AddEntrustBean extends AgencyBean{
    private String KeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

}
