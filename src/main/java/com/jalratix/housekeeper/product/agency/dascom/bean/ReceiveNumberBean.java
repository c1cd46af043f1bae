package com.jalratix.housekeeper.product.agency.dascom.bean;

/**
 * Reply of the receive-number call: the header and the number record whose ssmnNumber is dialled.
 */
public class ReceiveNumberBean {

    private DASNumberHeader header;
    /**
     * Check the header before reading this, because it may be null on a failed call.
     */
    private DASNumberBody body;

    public DASNumberHeader getHeader() {
        return header;
    }

    public DASNumberBody getBody() {
        return body;
    }
}
