/*
 * Extends LDBean with a single String Data field, null until set.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class NewEstTypeBean extends LDBean {
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
