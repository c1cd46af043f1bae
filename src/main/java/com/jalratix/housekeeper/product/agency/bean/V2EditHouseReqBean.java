/*
 * Holds a house edit as a request with numeric values: areas and prices as Double, plus a KeyId
 * and an int TrustType that V2EditHouseBean does not have. The Double fields are boxed but their
 * getters return a primitive double, so each one needs its setter called with a non-null value
 * before it is read.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class V2EditHouseReqBean {

    private String KeyId;
    /**
     * An int, so an unset TrustType reads as 0 rather than null.
     */
    private int TrustType;
    private Double Square;
    private Double RentPrice;
    private Double SalePrice;
    private Double SquareUse;
    private String HouseDirectionKeyId;
    private String HouseType;
    private String PropertyAssess;
    private String PropertySaleAssess;
    /**
     * Null until set, and returned by reference, so a caller editing the list changes this
     * request.
     */
    private List<String> PropertyAttributeKeyIds;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

    /**
     * Unboxes the stored Double. After setSquare(80.0) this returns 80.0; before any setSquare, or
     * after setSquare(null), unboxing throws NullPointerException. The same applies to the rent,
     * sale and usable-area getters.
     */
    public double getSquare() {
        return Square;
    }

    public void setSquare(Double Square) {
        this.Square = Square;
    }

    public double getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(Double RentPrice) {
        this.RentPrice = RentPrice;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(Double SalePrice) {
        this.SalePrice = SalePrice;
    }

    public double getSquareUse() {
        return SquareUse;
    }

    public void setSquareUse(Double SquareUse) {
        this.SquareUse = SquareUse;
    }

    public String getHouseDirectionKeyId() {
        return HouseDirectionKeyId;
    }

    public void setHouseDirectionKeyId(String HouseDirectionKeyId) {
        this.HouseDirectionKeyId = HouseDirectionKeyId;
    }

    public int getTrustType() {
        return TrustType;
    }

    public void setTrustType(int TrustType) {
        this.TrustType = TrustType;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String HouseType) {
        this.HouseType = HouseType;
    }

    public String getPropertyAssess() {
        return PropertyAssess;
    }

    public void setPropertyAssess(String PropertyAssess) {
        this.PropertyAssess = PropertyAssess;
    }

    public String getPropertySaleAssess() {
        return PropertySaleAssess;
    }

    public void setPropertySaleAssess(String PropertySaleAssess) {
        this.PropertySaleAssess = PropertySaleAssess;
    }

    public List<String> getPropertyAttributeKeyIds() {
        return PropertyAttributeKeyIds;
    }

    public void setPropertyAttributeKeyIds(List<String> PropertyAttributeKeyIds) {
        this.PropertyAttributeKeyIds = PropertyAttributeKeyIds;
    }
}
