/*
 * Carries the key ID and mobile flag for CallInfoApi; the flag is a primitive, so it is false
 * unless setIsMobileRequest(true) is called.
 */
package com.jalratix.housekeeper.product.agency.api;

public class CallInfoParamsModel {

    private String KeyId;
    private boolean IsMobileRequest;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setIsMobileRequest(boolean IsMobileRequest) {
        this.IsMobileRequest = IsMobileRequest;
    }
}
