/*
 * Holds one customer inquiry row as plain string and boolean fields with getters and setters, and
 * no logic links one field to another. Only getInquiryKeyId substitutes a value for null. Every
 * other String getter returns exactly what was last set, which is null on a new instance. Both
 * boolean flags start false.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class CustomerList {

    private String InquiryKeyId;
    /**
     * Returns "" instead of null, so callers can use the result without a null check. Even after
     * setInquiryKeyId(null) it still reads back as "".
     */
    public String getInquiryKeyId() {
        return InquiryKeyId == null ? "" : InquiryKeyId;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        InquiryKeyId = inquiryKeyId;
    }

    /**
     * The date is kept as a raw string; no format is parsed or enforced here.
     */
    private String RegDate;

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    private String CustomerKeyId ;

    public String getCustomerKeyId() {
        return CustomerKeyId;
    }

    public void setCustomerKeyId(String customerKeyId) {
        CustomerKeyId = customerKeyId;
    }

    private String  CustomerName;

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    private String InquiryStatusKeyId;

    public String getInquiryStatusKeyId() {
        return InquiryStatusKeyId;
    }

    public void setInquiryStatusKeyId(String inquiryStatusKeyId) {
        InquiryStatusKeyId = inquiryStatusKeyId;
    }

    private String InquiryTradeType;  //  出租或出卖
    public String getInquiryTradeType() {
        return InquiryTradeType;
    }

    public void setInquiryTradeType(String inquiryTradeType) {
        InquiryTradeType = inquiryTradeType;
    }

    private String HouseType;  //  住宅或商用

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    /**
     * A primitive boolean, so a record whose value was never set reads as false.
     */
    private boolean Male;

    public boolean isMale() {
        return Male;
    }

    public void setMale(boolean male) {
        Male = male;
    }

    private String RoomType;

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    private String Area;

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    /**
     * Sale and rent prices are plain strings, and either may be null. Any parsing or numeric
     * comparison has to happen in the caller.
     */
    private String SalePrice;

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    private String RentPrice;

    public String getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(String rentPrice) {
        RentPrice = rentPrice;
    }

    private String HouseFloor; //  低層 / 高層

    public String getHouseFloor() {
        return HouseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        HouseFloor = houseFloor;
    }

    private String HouseDirection;

    public String getHouseDirection() {
        return HouseDirection;
    }

    public void setHouseDirection(String houseDirection) {
        HouseDirection = houseDirection;
    }

    private String DecorationSituation;

    public String getDecorationSituation() {
        return DecorationSituation;
    }

    public void setDecorationSituation(String decorationSituation) {
        DecorationSituation = decorationSituation;
    }

    private String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Read through isVip and written through setIsVip; defaults to false, like Male.
     */
    private boolean IsVip;

    public boolean isVip() {
        return IsVip;
    }

    public void setIsVip(boolean isVip) {
        IsVip = isVip;
    }

    /**
     * Districts and Areas are single strings, not lists, and are separate from Area above; none of
     * the three is checked against the others.
     */
    private String Districts;

    public String getDistricts() {
        return Districts;
    }

    public void setDistricts(String districts) {
        Districts = districts;
    }

    private String Areas;

    public String getAreas() {
        return Areas;
    }

    public void setAreas(String areas) {
        Areas = areas;
    }

}
