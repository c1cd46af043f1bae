package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * Description: 保存的房源搜索条件
 * One saved property filter: its alias, label, the filter as JSON and whether it is the default.
 * PropConditionUtil queries the columns by the field names (alias, isDefault, saveDate).
 */
public class PropCondition extends DataSupport {
    /**
     * 条件名称, chosen by the user; PropConditionUtil finds and renames rows by it.
     */
    private String alias;
    /**
     * 条件描述 shown for the saved filter.
     */
    private String label;
    /**
     * The filter as JSON.
     */
    private String conditionJson;
    /**
     * 是否默认条件; stored as 1/0, which the "isDefault = ?" queries compare with "1".
     */
    private boolean isDefault;
    /**
     * Save time; getAll lists the newest first.
     */
    private Date saveDate;

    public String getAlias() {
        return alias;
    }

    /**
     * Rows are found by alias, so changing it renames the saved filter.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getConditionJson() {
        return conditionJson;
    }

    /**
     * The whole filter is stored as one text, so changing the shape of the filter object can make
     * rows saved earlier unreadable.
     */
    public void setConditionJson(String conditionJson) {
        this.conditionJson = conditionJson;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Set on every save, because getAll orders by this column.
     */
    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }
}
