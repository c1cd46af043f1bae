/*
 * Manages saved property search conditions stored as LitePal PropCondition rows, each named by an
 * alias and marked as default through isDefault. Every read and write goes straight to the
 * database with no cache, and the alias is the key that updates and deletes match on.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.ContentValues;

import com.jalratix.housekeeper.sqlitemodel.PropCondition;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 搜索条件历史记录
 */
public class PropConditionUtil {


    public static void setDefaultByAlias(String alias) {
        setDefaultByAlias(alias, true);
    }

    public static void cancelDefaultByAlias(String alias) {
        setDefaultByAlias(alias, false);
    }

    /**
     * Touches only rows whose isDefault matches "1" and clears them in a single update.
     */
    public static void cancelAllDefault() {
        ContentValues values = new ContentValues();
        values.put("isDefault", false);
        DataSupport.updateAll(PropCondition.class, values, "isDefault = ?",  "1");
    }
    public static void clearAll() {
        DataSupport.deleteAll(PropCondition.class);
    }

    public static void deleteByAlias(String alias) {
        DataSupport.deleteAll(PropCondition.class, "alias = ?", alias);
    }

    /**
     * Loads every row and compares in Java, so each stored alias must be non-null; the match is
     * case-sensitive.
     */
    public static boolean isExistConditionAlias(String alias) {
        List<PropCondition> conditionList = DataSupport.findAll(PropCondition.class);
        for (PropCondition propCondition : conditionList)
        {
            if (propCondition.getAlias().equals(alias)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renames every row named curAlias; if the new alias already exists, several rows end up
     * sharing it.
     */
    public static void updateAliasByCurAlias(String curAlias, String alias) {
        ContentValues values = new ContentValues();
        values.put("alias", alias);
        DataSupport.updateAll(PropCondition.class, values, "alias = ?", curAlias);
    }


    /**
     * Does not clear other defaults, so setDefaultByAlias alone can leave several default rows;
     * call cancelAllDefault first to keep only one.
     */
    private static void setDefaultByAlias(String alias, boolean isDefault) {

        ContentValues values = new ContentValues();
        if(isDefault)
            values.put("isDefault", "1");
        else
            values.put("isDefault", "0");
        DataSupport.updateAll(PropCondition.class, values, "alias = ?", alias);
    }

    public static PropCondition getDefault() {
        List<PropCondition> conditionList = DataSupport.where("isDefault = ?", "1").find(PropCondition.class);
        // With several default rows, the first one the query returns is used; null is returned
        // when there is none.
        if (conditionList.size() > 0) return conditionList.get(0);
        return null;
    }

    public static List<PropCondition> getAll() {
        // The newest saveDate comes first.
        return DataSupport.order("saveDate desc").find(PropCondition.class);
    }



}
