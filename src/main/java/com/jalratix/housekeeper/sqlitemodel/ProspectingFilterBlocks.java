/*
 * LitePal row with the same ItemValue, ItemText, ExtendAttr and saveDate fields as
 * ProspectingFilterHouses plus a HouseName string; values are stored and read back exactly as set,
 * with no checks.
 */
package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

public class ProspectingFilterBlocks extends DataSupport {
    private String ItemValue;
    private String ItemText;
    private String ExtendAttr;
    /**
     * HouseName is the only field this row adds over ProspectingFilterHouses, so code moving data
     * between the two must copy or drop it explicitly.
     */
    private String HouseName;
    private Date saveDate;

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

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }
}
