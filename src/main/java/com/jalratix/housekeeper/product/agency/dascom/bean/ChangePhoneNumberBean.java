/*
 * Pairs a DASNumberHeader with a ChangeNumberBodyBean body through plain getters and setters.
 * Neither value is checked, and both stay null until their setter is called.
 */
package com.jalratix.housekeeper.product.agency.dascom.bean;

public class ChangePhoneNumberBean {

    private DASNumberHeader header;
    private ChangeNumberBodyBean body;

    public DASNumberHeader getHeader() {
        return header;
    }

    public void setHeader(DASNumberHeader header) {
        this.header = header;
    }

    public ChangeNumberBodyBean getBody() {
        return body;
    }

    public void setBody(ChangeNumberBodyBean body) {
        this.body = body;
    }


}
