package com.jalratix.housekeeper.product.liandong.bean;

import java.io.Serializable;

/**
 * District of an estate. Serializable because Estate, which holds it, is passed between screens.
 */
public class District implements Serializable {
    /**
     * Field names are the reply's keys, since Gson fills these by name inside
     * NewEstCitys.Districts.
     */
    private String DistrictId;
    private String DistrictName;

    public String getDistrictId() {
        return DistrictId;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }
}
