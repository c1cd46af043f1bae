/*
 * Holds one customer's inquiry detail next to the AgencyBean base fields: name and level, trade
 * type, sale and rent price, payment, buy reason, usage, rent expiry, commission type, target
 * districts, areas and estates, house and room types, direction, floor, urgency, family size,
 * transport, source, decoration, property type, status and tags. Every field is a String with a
 * plain getter and setter, so numbers, dates and lists all arrive as text and nothing here
 * converts or validates them. No field has an initializer, so each getter returns null until its
 * value is set or filled from input.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PublicCustomerDetailRespBean extends AgencyBean {
    /**
     * Callers showing any of these fields must handle null, since none of them has a default.
     */
    private String CustomerLevel;
    private String CustomerName;
    private String InquiryTradeType;
    /**
     * Prices are text, so sorting them as strings compares character by character and puts "1000"
     * before "900" because '1' sorts before '9'; parse them before any ordering or arithmetic.
     */
    private String SalePrice;
    private String RentPrice;
    private String InquiryPayment;
    private String BuyReason;
    private String PropertyUsage;
    /**
     * A date kept as text; comparing two such strings gives chronological order only when both use
     * the same fixed-width format.
     */
    private String RentExpireDate;
    private String PayCommissionType;
    /**
     * Districts, Areas, TargetEstates, HouseTypes, RoomTypes, HouseDirections and Transportations
     * have plural names but are each a single String; nothing in this class splits them into
     * items.
     */
    private String Districts;
    private String Areas;
    private String TargetEstates;
    private String HouseTypes;
    private String HouseArea;
    private String RoomTypes;//户型
    private String HouseDirections;
    private String HouseFloor;
    private String Emergency;
    /**
     * Text rather than a number, so it must be checked for null and parsed before use in any
     * count.
     */
    private String FamilySize;
    private String Transportations;
    private String InquirySource;
    private String DecorationSituation;
    private String PropertyType;
    private String InquiryStatus;
    /**
     * One String here, while PropertyModel keeps its tags as a list of ShowTagDto, so code that
     * handles both has to treat them differently.
     */
    private String ShowTags;
    /**
     * This and the accessors below are straight field access, with no trimming, defaults or
     * checks.
     */
    public String getCustomerLevel() {
        return CustomerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        CustomerLevel = customerLevel;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getInquiryTradeType() {
        return InquiryTradeType;
    }

    public void setInquiryTradeType(String inquiryTradeType) {
        InquiryTradeType = inquiryTradeType;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(String rentPrice) {
        RentPrice = rentPrice;
    }

    public String getInquiryPayment() {
        return InquiryPayment;
    }

    public void setInquiryPayment(String inquiryPayment) {
        InquiryPayment = inquiryPayment;
    }

    public String getBuyReason() {
        return BuyReason;
    }

    public void setBuyReason(String buyReason) {
        BuyReason = buyReason;
    }

    public String getPropertyUsage() {
        return PropertyUsage;
    }

    public void setPropertyUsage(String propertyUsage) {
        PropertyUsage = propertyUsage;
    }

    public String getRentExpireDate() {
        return RentExpireDate;
    }

    public void setRentExpireDate(String rentExpireDate) {
        RentExpireDate = rentExpireDate;
    }

    public String getPayCommissionType() {
        return PayCommissionType;
    }

    public void setPayCommissionType(String payCommissionType) {
        PayCommissionType = payCommissionType;
    }

    public String getDistricts() {
        return Districts;
    }

    public void setDistricts(String districts) {
        Districts = districts;
    }

    public String getAreas() {
        return Areas;
    }

    public void setAreas(String areas) {
        Areas = areas;
    }

    public String getTargetEstates() {
        return TargetEstates;
    }

    public void setTargetEstates(String targetEstates) {
        TargetEstates = targetEstates;
    }

    public String getHouseTypes() {
        return HouseTypes;
    }

    public void setHouseTypes(String houseTypes) {
        HouseTypes = houseTypes;
    }

    public String getHouseArea() {
        return HouseArea;
    }

    public void setHouseArea(String houseArea) {
        HouseArea = houseArea;
    }

    public String getRoomTypes() {
        return RoomTypes;
    }

    public void setRoomTypes(String roomTypes) {
        RoomTypes = roomTypes;
    }

    public String getHouseDirections() {
        return HouseDirections;
    }

    public void setHouseDirections(String houseDirections) {
        HouseDirections = houseDirections;
    }

    public String getHouseFloor() {
        return HouseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        HouseFloor = houseFloor;
    }

    public String getEmergency() {
        return Emergency;
    }

    public void setEmergency(String emergency) {
        Emergency = emergency;
    }

    public String getFamilySize() {
        return FamilySize;
    }

    public void setFamilySize(String familySize) {
        FamilySize = familySize;
    }

    public String getTransportations() {
        return Transportations;
    }

    public void setTransportations(String transportations) {
        Transportations = transportations;
    }

    public String getInquirySource() {
        return InquirySource;
    }

    public void setInquirySource(String inquirySource) {
        InquirySource = inquirySource;
    }

    public String getDecorationSituation() {
        return DecorationSituation;
    }

    public void setDecorationSituation(String decorationSituation) {
        DecorationSituation = decorationSituation;
    }

    public String getPropertyType() {
        return PropertyType;
    }

    public void setPropertyType(String propertyType) {
        PropertyType = propertyType;
    }

    public String getInquiryStatus() {
        return InquiryStatus;
    }

    public void setInquiryStatus(String inquiryStatus) {
        InquiryStatus = inquiryStatus;
    }

    public String getShowTags() {
        return ShowTags;
    }

    public void setShowTags(String showTags) {
        ShowTags = showTags;
    }
}
