/*
 * Holds one key string and one value string for a quantification entry. The accessors do no
 * checking, so either side may be null or empty.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class MyQuantificationItemBean {

    private String myQuantificationKey;
    private String myQuantificationValue;

    public String getMyQuantificationKey() {
        return myQuantificationKey;
    }

    public void setMyQuantificationKey(String myQuantificationKey) {
        this.myQuantificationKey = myQuantificationKey;
    }

    public String getMyQuantificationValue() {
        return myQuantificationValue;
    }

    public void setMyQuantificationValue(String myQuantificationValue) {
        this.myQuantificationValue = myQuantificationValue;
    }
}
