/*
 * LitePal row pairing a house key id with the yyyyMMdd day string it was recorded on;
 * HouseNoLimitUtil creates, counts and deletes these rows by that date.
 */
package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

public class HouseNoLimit extends DataSupport {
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
