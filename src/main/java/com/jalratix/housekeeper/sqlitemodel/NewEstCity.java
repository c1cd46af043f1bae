/*
 * LitePal row holding one estCity string; the sole constructor takes that value, so new instances
 * start with it set.
 */
package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

public class NewEstCity extends DataSupport {
    private String estCity;

    public NewEstCity(String estCity) {
        this.estCity = estCity;
    }

    public String getEstCity() {
        return estCity;
    }

    public void setEstCity(String estCity) {
        this.estCity = estCity;
    }
}
