/*
 * Carries the editable fields of a property detail on top of AgencyBean: prices, areas, the two
 * PropertyChief key ids, a status category, and usage, direction and right-nature keys. Values
 * that look numeric, such as prices and areas, are held as strings, so parsing and formatting
 * happen outside this class. Only IsLockSquare and PropertyStatusCategory are primitives, and
 * every accessor passes its value through unchanged.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PropDetailEditBean extends AgencyBean {


    /**
     * SalePrice : 123.0
     * RentPrice : 0.0
     * IsLockSquare : false
     * Square : 123.0
     * SquareUse : 2.0
     * PropertyChiefKeyId : caad7097b7bb4654b857e7c8fc02eb45
     * PropertyChiefDepartmentKeyId : 1ed847e2df664bb789997414cca07234
     * PropertyStatusCategory : 0
     * PropertyUsageKeyId : usg3c_1004
     */

    private String SalePrice;
    /**
     * Prices, like the areas below, are strings even though the sample shows 123.0. Arithmetic
     * therefore needs Double.parseDouble, which throws NumberFormatException on malformed text and
     * NullPointerException on null.
     */
    private String RentPrice;
    private boolean IsLockSquare;
    private String Square;
    private String SquareUse;
    private String PropertyChiefKeyId;
    private String PropertyChiefDepartmentKeyId;
    /**
     * This is a primitive int, so when unset it reads 0, the same value the sample shows.
     */
    private int PropertyStatusCategory;
    private String PropertyUsageKeyId;
    /**
     * These two keys do not appear in the sample above, but they follow the same string-key
     * pattern and start as null.
     */
    private String HouseDirectionKeyId;
    private String PropertyRightNatureKeyId;

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(String rentPrice) {
        RentPrice = rentPrice;
    }

    public String getHouseDirectionKeyId() {
        return HouseDirectionKeyId;
    }

    public void setHouseDirectionKeyId(String houseDirectionKeyId) {
        HouseDirectionKeyId = houseDirectionKeyId;
    }

    public String getPropertyRightNatureKeyId() {
        return PropertyRightNatureKeyId;
    }

    public void setPropertyRightNatureKeyId(String propertyRightNatureKeyId) {
        PropertyRightNatureKeyId = propertyRightNatureKeyId;
    }

    public String getSquare() {
        return Square;
    }

    public void setSquare(String square) {
        Square = square;
    }

    public String getSquareUse() {
        return SquareUse;
    }

    public void setSquareUse(String squareUse) {
        SquareUse = squareUse;
    }

    public String getPropertyChiefKeyId() {
        return PropertyChiefKeyId;
    }

    public void setPropertyChiefKeyId(String propertyChiefKeyId) {
        PropertyChiefKeyId = propertyChiefKeyId;
    }

    public String getPropertyChiefDepartmentKeyId() {
        return PropertyChiefDepartmentKeyId;
    }

    public void setPropertyChiefDepartmentKeyId(String propertyChiefDepartmentKeyId) {
        PropertyChiefDepartmentKeyId = propertyChiefDepartmentKeyId;
    }

    public int getPropertyStatusCategory() {
        return PropertyStatusCategory;
    }

    public void setPropertyStatusCategory(int propertyStatusCategory) {
        PropertyStatusCategory = propertyStatusCategory;
    }

    public String getPropertyUsageKeyId() {
        return PropertyUsageKeyId;
    }

    public void setPropertyUsageKeyId(String propertyUsageKeyId) {
        PropertyUsageKeyId = propertyUsageKeyId;
    }

    /**
     * The accessors are named isLockSquare and setLockSquare, so bean introspection exposes the
     * flag as lockSquare. It reads false until it is set.
     */
    public boolean isLockSquare() {
        return IsLockSquare;
    }

    public void setLockSquare(boolean lockSquare) {
        IsLockSquare = lockSquare;
    }
}
