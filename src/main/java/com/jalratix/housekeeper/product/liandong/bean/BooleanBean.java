/*
 * Carries a boolean Data result; a Data key missing from the response leaves it false.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class BooleanBean extends LDBean {
    private boolean Data;

    public boolean isData() {
        return Data;
    }

    public void setData(boolean data) {
        this.Data = data;
    }
}
