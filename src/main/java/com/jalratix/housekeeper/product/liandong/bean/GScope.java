/*
 * Holds one scope entry with a string id, a name, and int city and district ids, each with a
 * getter and setter.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class GScope {
    private String GScopeId;
    private String GScopeName;
    /**
     * CityId and DistrictId are primitives, so an unset id reads 0.
     */
    private int CityId;
    private int DistrictId;

    public void setGScopeId(String GScopeId) {
        this.GScopeId = GScopeId;
    }

    public void setGScopeName(String GScopeName) {
        this.GScopeName = GScopeName;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public void setDistrictId(int DistrictId) {
        this.DistrictId = DistrictId;
    }

    public String getGScopeId() {
        return GScopeId;
    }

    public String getGScopeName() {
        return GScopeName;
    }

    public int getCityId() {
        return CityId;
    }

    public int getDistrictId() {
        return DistrictId;
    }

}
