/*
 * Holds one row of an estate list: an id, the trust type as both a nullable number and a name, and
 * the estate, building, house number and floor as strings. Each accessor only reads or writes its
 * own field.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PublicEstateModel {
    /**
     * KeyId is the only identifier in this model; PublicEstateDetailBean carries none.
     */
    private String KeyId;
    /**
     * Boxed Integer, null until set, so unboxing getTrustType() to int before a null check throws
     * NullPointerException. Nothing keeps it in step with TrustTypeName.
     */
    private Integer TrustType;
    private String TrustTypeName;
    private String EstateName;
    private String BuildingName;
    private String HouseNo;

    private String Floor;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public Integer getTrustType() {
        return TrustType;
    }

    public void setTrustType(Integer trustType) {
        TrustType = trustType;
    }

    public String getTrustTypeName() {
        return TrustTypeName;
    }

    public void setTrustTypeName(String trustTypeName) {
        TrustTypeName = trustTypeName;
    }

    public String getEstateName() {
        return EstateName;
    }

    public void setEstateName(String estateName) {
        EstateName = estateName;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }
}
