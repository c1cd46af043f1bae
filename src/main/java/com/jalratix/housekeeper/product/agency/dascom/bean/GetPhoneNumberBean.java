/*
 * Holds a DASNumberHeader and a list of DASNumberBody entries through plain accessors. The setter
 * stores the given list reference, so later changes to that list show through getBody().
 */
package com.jalratix.housekeeper.product.agency.dascom.bean;

import java.util.List;

public class GetPhoneNumberBean {

    private DASNumberHeader header;
    private List<DASNumberBody> body;

    public DASNumberHeader getHeader() {
        return header;
    }

    public void setHeader(DASNumberHeader header) {
        this.header = header;
    }

    public List<DASNumberBody> getBody() {
        return body;
    }

    public void setBody(List<DASNumberBody> body) {
        this.body = body;
    }

}
