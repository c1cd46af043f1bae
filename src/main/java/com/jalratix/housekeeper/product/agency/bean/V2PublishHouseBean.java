/*
 * Holds a single PropertyAdKeyId string as an AgencyBean subclass, with a plain getter and setter.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class V2PublishHouseBean extends AgencyBean {

    private String PropertyAdKeyId;

    public String getPropertyAdKeyId() {
        return PropertyAdKeyId;
    }

    public void setPropertyAdKeyId(String PropertyAdKeyId) {
        this.PropertyAdKeyId = PropertyAdKeyId;
    }
}
