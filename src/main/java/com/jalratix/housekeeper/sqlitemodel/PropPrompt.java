/*
 * LitePal row combining an ItemValue, ItemText and ExtendAttr triple with district, area, FromType
 * and house number strings, plus the Date it was saved; LitePal maps each private field to a
 * column by reflection.
 */
package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

public class PropPrompt extends DataSupport {
    private String ItemValue;
    private String ItemText;
    private String ExtendAttr;
    private String DistrictName;
    private String AreaName;
    private String FromType;
    private String houseNum;
    /**
     * Held as a java.util.Date rather than a formatted string; nothing here stamps it, so callers
     * must set it before saving if they rely on it.
     */
    private Date saveDate;

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

    public String getItemValue() {
        return ItemValue;
    }

    public void setItemValue(String itemValue) {
        // The setters assign the capitalized field directly: the parameter name differs only in
        // case, so no this qualifier is needed.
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

    public String getFromType() {
        return FromType;
    }

    public void setFromType(String fromType) {
        FromType = fromType;
    }


}
