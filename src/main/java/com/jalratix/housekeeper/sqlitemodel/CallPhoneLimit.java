/*
 * LitePal row pairing a date string with a house key id; because the date is stored as text,
 * matching a day depends on callers using one format.
 */
package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

/**
 * 号码分机当天打过的同一个客源
 */

public class CallPhoneLimit extends DataSupport {
    private String date;
    private String houseKeyId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHouseKeyId() {
        return houseKeyId;
    }

    public void setHouseKeyId(String houseKeyId) {
        this.houseKeyId = houseKeyId;
    }
}
