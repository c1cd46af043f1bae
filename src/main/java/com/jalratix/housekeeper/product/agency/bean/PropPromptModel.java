/*
 * Holds one prompt entry as strings: a value and its text, an extra attribute, district and area
 * names, and a house number, each behind a plain getter and setter.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * 提示model.
 */
public class PropPromptModel {
    private String ItemValue;
    private String ItemText;
    private String ExtendAttr;
    private String DistrictName;
    private String AreaName;
    /**
     * Unlike the other fields this one starts lowercase, so Gson's default field-name mapping
     * expects the key houseNum, not HouseNum.
     */
    private String houseNum;

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        // Needs this. because the parameter shadows the field; a bare assignment would leave the
        // field unchanged.
        this.houseNum = houseNum;
    }

    public String getItemValue() {
        return ItemValue;
    }

    public void setItemValue(String itemValue) {
        ItemValue = itemValue;
    }

    public String getItemText() {
        return ItemText;
    }

    public void setItemText(String itemText) {
        ItemText = itemText;
    }

    public String getExtendAttr() {
        return ExtendAttr;
    }

    public void setExtendAttr(String extendAttr) {
        ExtendAttr = extendAttr;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }
}
