package com.jalratix.housekeeper.product.agency.dascom.bean;

/**
 * One number record: msisdn is the staff member's real phone, ssmnNumber the virtual number bound
 * to it.
 */
public class DASNumberBody {

    private String msisdn;
    /**
     * Read this only after the reply's header shows success, because it may otherwise be unset.
     */
    private String ssmnNumber;

    public String getMsisdn() {
        return msisdn;
    }

    public String getSsmnNumber() {
        return ssmnNumber;
    }
}
