/*
 * Carries a customer's detail record on top of AgencyBean: owner keys, wishes such as prices,
 * area, layout and target estates, a TakeSeeCount and a list of contacts. Gson maps chiefKeyId,
 * chiefDeptKeyId and Contacts to the JSON keys named in their annotations and matches every other
 * field by its own name. Apart from TakeSeeCount and Contacts, every value is a String passed
 * through unchanged, so prices and areas stay as text and absent keys read as null.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 客源详情model
 */
public class CustomerDetailBean extends AgencyBean{

    /**
     * The annotation lets the Java field keep a lower-case name while the JSON key is
     * "ChiefKeyId"; removing it would change which key fills the field.
     */
    @SerializedName("ChiefKeyId")
    private String chiefKeyId;

    /**
     * Same mapping for the department key: JSON "ChiefDeptKeyId" fills the lower-case field
     * chiefDeptKeyId.
     */
    @SerializedName("ChiefDeptKeyId")
    private String chiefDeptKeyId;

    private String BuyReason;
    private String PropertyUsage;
    private String Emergency;
    private String FamilySize;
    private String Transportations;
    private String PayCommissionType;
    private String PropertyType;
    private String RentExpireDate;
    private String DecorationSituation;
    private String InquirySource;
    /**
     * SalePrice and RentPrice are Strings, so any numeric use needs parsing and a guard for null
     * or non-numeric text.
     */
    private String SalePrice;
    private String RentPrice;
    private String TargetEstates;
    private String CustomerNo;
    //付款方式
    private String InquiryPaymentType;

    //意向交易
    private String InquiryTradeType;
    /**
     * The only primitive field: an absent or null JSON value leaves it at 0, so 0 cannot be told
     * apart from missing data.
     */
    private int TakeSeeCount;
    //房源户型
    private String RoomType;
    //房源层数
    private String HouseFloor;
    //房源户型
    private String HouseType;
    //面积
    private String Area;
    //房屋朝向
    private String HouseDirection;
    /**
     * The annotation pins the key to "Contacts" whatever naming policy the Gson instance uses; the
     * list is null when the JSON has no such key and may be empty when it does.
     */
    @SerializedName("Contacts")
    private List<CustomerDetailContacts> Contacts;

    /**
     * This is the only getter here that guards against null: a missing CustomerNo reads as "",
     * while every other String getter returns null in the same case.
     */
    public String getCustomerNo() {
        return CustomerNo==null?"":CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getChiefKeyId() {
        return chiefKeyId;
    }

    public void setChiefKeyId(String chiefKeyId) {
        this.chiefKeyId = chiefKeyId;
    }

    public String getChiefDeptKeyId() {
        return chiefDeptKeyId;
    }

    public void setChiefDeptKeyId(String chiefDeptKeyId) {
        this.chiefDeptKeyId = chiefDeptKeyId;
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

    public String getPayCommissionType() {
        return PayCommissionType;
    }

    public void setPayCommissionType(String payCommissionType) {
        PayCommissionType = payCommissionType;
    }

    public String getPropertyType() {
        return PropertyType;
    }

    public void setPropertyType(String propertyType) {
        PropertyType = propertyType;
    }

    public String getRentExpireDate() {
        return RentExpireDate;
    }

    public void setRentExpireDate(String rentExpireDate) {
        RentExpireDate = rentExpireDate;
    }

    public String getDecorationSituation() {
        return DecorationSituation;
    }

    public void setDecorationSituation(String decorationSituation) {
        DecorationSituation = decorationSituation;
    }

    public String getInquirySource() {
        return InquirySource;
    }

    public void setInquirySource(String inquirySource) {
        InquirySource = inquirySource;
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

    public String getTargetEstates() {
        return TargetEstates;
    }

    public void setTargetEstates(String targetEstates) {
        TargetEstates = targetEstates;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<CustomerDetailContacts> getContacts() {
        return Contacts;
    }

    public void setContacts(List<CustomerDetailContacts> contacts) {
        Contacts = contacts;
    }

    public int getTakeSeeCount() {
        return TakeSeeCount;
    }

    public void setTakeSeeCount(int takeSeeCount) {
        TakeSeeCount = takeSeeCount;
    }

    public String getInquiryTradeType() {
        return InquiryTradeType;
    }

    public void setInquiryTradeType(String inquiryTradeType) {
        InquiryTradeType = inquiryTradeType;
    }

    /**
     * HouseType and RoomType are separate fields with separate accessors even though their
     * comments read alike; each is filled only from its own JSON key.
     */
    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getHouseDirection() {
        return HouseDirection;
    }

    public void setHouseDirection(String houseDirection) {
        HouseDirection = houseDirection;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getHouseFloor() {
        return HouseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        HouseFloor = houseFloor;
    }

    public String getInquiryPaymentType() {
        return InquiryPaymentType;
    }

    public void setInquiryPaymentType(String inquiryPaymentType) {
        InquiryPaymentType = inquiryPaymentType;
    }
}
