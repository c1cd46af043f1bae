/*
 * Pairs one customer's key and name with one property's key and name, plus an int index; all five
 * values are independent and stored as given.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class AddPropertyBO {
    private String customKeyId;
    private String customName;
    private String PropertyKeyId;
    private String PropertyName;
    /**
     * Defaults to 0 until setIndex is called, so an unset index cannot be told apart from an
     * explicit 0.
     */
    private int mIndex;

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public String getCustomKeyId() {
        return customKeyId;
    }

    public void setCustomKeyId(String customKeyId) {
        this.customKeyId = customKeyId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String propertyName) {
        PropertyName = propertyName;
    }
}
