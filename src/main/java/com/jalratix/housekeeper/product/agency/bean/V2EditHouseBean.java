/*
 * Holds the editable attributes of one house listing as a subclass of AgencyBean. Every
 * numeric-looking value except PropertyStatusCategory is stored as a String, so sample numbers
 * such as Square : 80 come in and go out as text, with no parsing or range checks here. The
 * accessors are one-line reads and writes that share no state and need no call order. toString
 * writes out all fifteen fields in declaration order.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class V2EditHouseBean extends AgencyBean {

    /**
     * SalePrice : 0
     * RentPrice : 0
     * HouseDirectionKeyId :
     * PropertyRightNatureKeyId :
     * Square : 80
     * SquareUse : 80
     * PropertyChiefKeyId :
     * PropertyChiefDepartmentKeyId :
     * PropertyStatusCategory : 0
     * PropertyUsageKeyId : 0
     * IsLockSquare : false
     * HouseType : 0
     * PropertyAssess : 0
     * PropertySaleAssess : 0
     * PropertyAttributeKeyIds : []
     */

    private String SalePrice;
    /**
     * Prices stay strings, so "" and "0" are different values here. V2EditHouseReqBean holds the
     * same prices as Double instead.
     */
    private String RentPrice;
    private String HouseDirectionKeyId;
    private String PropertyRightNatureKeyId;
    /**
     * Square and SquareUse are two independent area strings, and neither is checked against the
     * other.
     */
    private String Square;
    private String SquareUse;
    //專用鑰匙鎖負責人
    private String PropertyChiefKeyId;
    //專用鑰匙鎖負責人營業部
    private String PropertyChiefDepartmentKeyId;
    /**
     * The only int among the scalar fields, so an unset value reads as 0, which is also the sample
     * value.
     */
    private int PropertyStatusCategory;
    private String PropertyUsageKeyId;
    /**
     * Defaults to false. The getter is isIsLockSquare because the is-prefix is added to a field
     * name that already starts with Is.
     */
    private boolean IsLockSquare;
    private String HouseType;
    private String PropertyAssess;
    private String PropertySaleAssess;
    /**
     * Null until set. The getter returns this same list reference, so changes a caller makes to it
     * show up in this bean.
     */
    private List<String> PropertyAttributeKeyIds;

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String SalePrice) {
        this.SalePrice = SalePrice;
    }

    public String getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(String RentPrice) {
        this.RentPrice = RentPrice;
    }

    public String getHouseDirectionKeyId() {
        return HouseDirectionKeyId;
    }

    public void setHouseDirectionKeyId(String HouseDirectionKeyId) {
        this.HouseDirectionKeyId = HouseDirectionKeyId;
    }

    public String getPropertyRightNatureKeyId() {
        return PropertyRightNatureKeyId;
    }

    public void setPropertyRightNatureKeyId(String PropertyRightNatureKeyId) {
        this.PropertyRightNatureKeyId = PropertyRightNatureKeyId;
    }

    public String getSquare() {
        return Square;
    }

    public void setSquare(String Square) {
        this.Square = Square;
    }

    public String getSquareUse() {
        return SquareUse;
    }

    public void setSquareUse(String SquareUse) {
        this.SquareUse = SquareUse;
    }

    public String getPropertyChiefKeyId() {
        return PropertyChiefKeyId;
    }

    public void setPropertyChiefKeyId(String PropertyChiefKeyId) {
        this.PropertyChiefKeyId = PropertyChiefKeyId;
    }

    public String getPropertyChiefDepartmentKeyId() {
        return PropertyChiefDepartmentKeyId;
    }

    public void setPropertyChiefDepartmentKeyId(String PropertyChiefDepartmentKeyId) {
        this.PropertyChiefDepartmentKeyId = PropertyChiefDepartmentKeyId;
    }

    public int getPropertyStatusCategory() {
        return PropertyStatusCategory;
    }

    public void setPropertyStatusCategory(int PropertyStatusCategory) {
        this.PropertyStatusCategory = PropertyStatusCategory;
    }

    public String getPropertyUsageKeyId() {
        return PropertyUsageKeyId;
    }

    public void setPropertyUsageKeyId(String PropertyUsageKeyId) {
        this.PropertyUsageKeyId = PropertyUsageKeyId;
    }

    public boolean isIsLockSquare() {
        return IsLockSquare;
    }

    public void setIsLockSquare(boolean IsLockSquare) {
        this.IsLockSquare = IsLockSquare;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the int, boolean and list are not. For
        // example, Square "80" prints as Square='80', a null String prints as 'null', and a null
        // list prints as null.
        return "V2EditHouseBean{" +
                "SalePrice='" + SalePrice + '\'' +
                ", RentPrice='" + RentPrice + '\'' +
                ", HouseDirectionKeyId='" + HouseDirectionKeyId + '\'' +
                ", PropertyRightNatureKeyId='" + PropertyRightNatureKeyId + '\'' +
                ", Square='" + Square + '\'' +
                ", SquareUse='" + SquareUse + '\'' +
                ", PropertyChiefKeyId='" + PropertyChiefKeyId + '\'' +
                ", PropertyChiefDepartmentKeyId='" + PropertyChiefDepartmentKeyId + '\'' +
                ", PropertyStatusCategory=" + PropertyStatusCategory +
                ", PropertyUsageKeyId='" + PropertyUsageKeyId + '\'' +
                ", IsLockSquare=" + IsLockSquare +
                ", HouseType='" + HouseType + '\'' +
                ", PropertyAssess='" + PropertyAssess + '\'' +
                ", PropertySaleAssess='" + PropertySaleAssess + '\'' +
                ", PropertyAttributeKeyIds=" + PropertyAttributeKeyIds +
                '}';
    }
}
