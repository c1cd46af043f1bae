package com.jalratix.housekeeper.product.liandong.bean;

import java.util.List;

/**
 * One city of the new-estate service as listed by the EstCity reply. The whole list is stored as
 * JSON in the NewEstCity table, so only what Gson maps here is kept.
 */
public class NewEstCitys {
    /**
     * Field names are the reply's keys. The list is stored as JSON, so renaming a field also loses
     * that value from lists saved earlier.
     */
    private String CityId;
    private String CityName;
    /**
     * Districts of the city, sent because NewEstCityApi asks with "loaddis"; null when absent.
     */
    private List<District> Districts;
    /**
     * Business areas of the city; each names its district by DistrictId. Null when absent.
     */
    private List<GScope> GScopes;

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    /**
     * May be null, so check before iterating.
     */
    public List<District> getDistricts() {
        return Districts;
    }

    public List<GScope> getGScopes() {
        return GScopes;
    }
}
