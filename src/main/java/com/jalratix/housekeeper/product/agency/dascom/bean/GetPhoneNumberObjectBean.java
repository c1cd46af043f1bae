package com.jalratix.housekeeper.product.agency.dascom.bean;

/**
 * Reply of the get-number-object call; callers only check its header.
 */
public class GetPhoneNumberObjectBean {

    /**
     * Only the header is kept from this reply.
     */
    private DASNumberHeader header;

    public DASNumberHeader getHeader() {
        return header;
    }
}
