package com.jalratix.housekeeper.product.agency.dascom.bean;

/**
 * Header of every number-service reply: resultCode "0000" means success, otherwise diagnostic
 * carries the provider's reason.
 */
public class DASHeaderBean {

    /**
     * Compare this as text, so "0" or null is not success.
     */
    private String resultCode;
    private String diagnostic;

    public String getResultCode() {
        return resultCode;
    }

    public String getDiagnostic() {
        return diagnostic;
    }
}
