/*
 * Holds one RealKeyId string as an AgencyBean subclass, with a plain getter and setter.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class V2RealSurveyBean extends AgencyBean {

    private String RealKeyId;

    public String getRealKeyId() {
        return RealKeyId;
    }

    public void setRealKeyId(String realKeyId) {
        this.RealKeyId = realKeyId;
    }
}
