/*
 * LitePal row holding a single estType string, null until setEstType is called.
 */
package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

public class NewEstType extends DataSupport {
    private String estType;

    public String getEstType() {
        return estType;
    }

    public void setEstType(String estType) {
        this.estType = estType;
    }
}
