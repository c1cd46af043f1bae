/*
 * Extends AgencyBean with the details of one entrustment. These cover the entrustor's account,
 * name, call and phone, and the property's city area, district and estate. They also hold the
 * property type, the wished price, a special note and the entrust date. Every field is a String
 * with a plain getter and setter, null until set, and no method checks or combines them.
 */
package com.jalratix.housekeeper.product.agency.bean;

//签章来源委托信息表
public class EntrustMessageBean extends AgencyBean{
    private String entrustorAccount;

    public String getEntrustorAccount() {
        return entrustorAccount;
    }

    public void setEntrustorAccount(String entrustorAccount) {
        this.entrustorAccount = entrustorAccount;
    }

    private String entrustor;

    public String getEntrustor() {
        return entrustor;
    }

    public void setEntrustor(String entrustor) {
        this.entrustor = entrustor;
    }

    /**
     * entrustorCall and entrustorPhone are separate fields; neither is derived from or checked
     * against the other.
     */
    private String entrustorCall;

    public String getEntrustorCall() {
        return entrustorCall;
    }

    public void setEntrustorCall(String entrustorCall) {
        this.entrustorCall = entrustorCall;
    }

    /**
     * City area, district and estate are three independent strings; nothing here checks that one
     * lies inside another.
     */
    private String propCityArea;

    public String getPropCityArea() {
        return propCityArea;
    }

    public void setPropCityArea(String propCityArea) {
        this.propCityArea = propCityArea;
    }

    private String propDistrict;

    public String getPropDistrict() {
        return propDistrict;
    }

    public void setPropDistrict(String propDistrict) {
        this.propDistrict = propDistrict;
    }

    private String propEstate;

    public String getPropEstate() {
        return propEstate;
    }

    public void setPropEstate(String propEstate) {
        this.propEstate = propEstate;
    }

    private String entrustPropType;

    public String getEntrustPropType() {
        return entrustPropType;
    }

    public void setEntrustPropType(String entrustPropType) {
        this.entrustPropType = entrustPropType;
    }

    /**
     * The wished price is a string, so any unit handling or number parsing is left to the caller,
     * and it may be null.
     */
    private String entrustorWishPrice;

    public String getEntrustorWishPrice() {
        return entrustorWishPrice;
    }

    public void setEntrustorWishPrice(String entrustorWishPrice) {
        this.entrustorWishPrice = entrustorWishPrice;
    }

    private String specialnote;

    public String getSpecialnote() {
        return specialnote;
    }

    public void setSpecialnote(String specialnote) {
        this.specialnote = specialnote;
    }

    /**
     * Stored unparsed; no date format is imposed here.
     */
    private String entrustDate;

    public String getEntrustDate() {
        return entrustDate;
    }

    public void setEntrustDate(String entrustDate) {
        this.entrustDate = entrustDate;
    }

    private String entrustorPhone;

    public String getEntrustorPhone() {
        return entrustorPhone;
    }

    public void setEntrustorPhone(String entrustorPhone) {
        this.entrustorPhone = entrustorPhone;
    }
}
