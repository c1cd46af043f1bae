/*
 * Carries the detail fields of one estate listing as plain strings: it adds twenty String
 * properties to AgencyBean, each with a getter and setter. No method does more than read or write
 * its own field, so nothing here is validated, converted or defaulted. Every field is null until
 * set, and callers decide how to parse, format or show each value. Several names (HouseNo,
 * TrustTypeName, EstateName, BuildingName, Floor) also appear on PublicEstateModel, but no code
 * here copies values between the two.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PublicEstateDetailBean extends AgencyBean {
    private String HouseNo;

    private String PropertyStatus;

    private String RoomType;

    private String DistrictName;

    private String AreaName;

    private String TrustTypeName;

    private String EstateName;

    private String BuildingName;

    /**
     * Sale, unit and rent prices are kept as text, so any sum, comparison or sort must parse them
     * first and handle null, empty or non-numeric values. This class never checks them.
     */
    private String SalePrice;

    private String SaleUnitPrice;

    private String RentPrice;

    /**
     * Square and SquareUse are separate strings, and nothing links one to the other. Like the
     * prices, they need parsing before any numeric use.
     */
    private String Square;

    private String SquareUse;

    private String HouseType;

    /**
     * Floor is text, so comparing two values as strings puts "12" before "3"; parse the value
     * before ordering floors.
     */
    private String Floor;

    private String HouseDirection;

    private String PropertyRightNature;

    /**
     * Stored as given, with no date parsing or format check. A caller that needs a date must parse
     * it and cope with null.
     */
    private String PropertyCardDate;

    private String PropertySourceName;

    private String PropertySituation;

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public String getPropertyStatus() {
        return PropertyStatus;
    }

    public void setPropertyStatus(String propertyStatus) {
        PropertyStatus = propertyStatus;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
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

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getSaleUnitPrice() {
        return SaleUnitPrice;
    }

    public void setSaleUnitPrice(String saleUnitPrice) {
        SaleUnitPrice = saleUnitPrice;
    }

    public String getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(String rentPrice) {
        RentPrice = rentPrice;
    }

    public String getSquare() {
        return Square;
    }

    public void setSquare(String square) {
        Square = square;
    }

    public String getSquareUse() {
        return SquareUse;
    }

    public void setSquareUse(String squareUse) {
        SquareUse = squareUse;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getHouseDirection() {
        return HouseDirection;
    }

    public void setHouseDirection(String houseDirection) {
        HouseDirection = houseDirection;
    }

    public String getPropertyRightNature() {
        return PropertyRightNature;
    }

    public void setPropertyRightNature(String propertyRightNature) {
        PropertyRightNature = propertyRightNature;
    }

    public String getPropertyCardDate() {
        return PropertyCardDate;
    }

    public void setPropertyCardDate(String propertyCardDate) {
        PropertyCardDate = propertyCardDate;
    }

    public String getPropertySourceName() {
        return PropertySourceName;
    }

    public void setPropertySourceName(String propertySourceName) {
        PropertySourceName = propertySourceName;
    }

    public String getPropertySituation() {
        return PropertySituation;
    }

    public void setPropertySituation(String propertySituation) {
        PropertySituation = propertySituation;
    }
}
