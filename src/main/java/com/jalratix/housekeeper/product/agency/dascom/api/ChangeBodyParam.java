package com.jalratix.housekeeper.product.agency.dascom.api;

/**
 * Request body of the change-number call: the staff member's new real phone number.
 */
public class ChangeBodyParam {

    /**
     * This is set once by the constructor. There is no getter, so the value is only sent.
     */
    private String msisdn;

    public ChangeBodyParam(String msisdn) {
        this.msisdn = msisdn;
    }
}
