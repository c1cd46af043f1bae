/*
 * Holds one row of a customer list: requirement summary fields, visit and reservation counts, a
 * VIP marker and a registration date. Most getters return the stored value unchanged, but the
 * getters for InquiryKeyId, HouseType, Area, RoomType and Districts replace a missing value with
 * empty text, so display code can use them without a null check. Setters store values unchanged,
 * so this normalization happens only on read and the raw field may still be null.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.util.StringUtil;

/**
 * Setter parameters use lower-case names, so plain assignments reach the capitalized fields
 * without needing this.
 */
public class V2CustomerList
{

    /**
     * 客户编号
     */
    private String CustomerKeyId;

    /**
     * 客户名称
     */
    private String CustomerName;

    /**
     * 是否男性
     */
    private boolean Male;
    /**
     * 带看数
     */
    private int TakeSeeCount;
    /**
     * 预约数
     */
    private int ReserveCount;

    /**
     * 求购
     */
    private String InquiryTradeType;

    /**
     * 经济型住宅
     */
    private String HouseType;
    /**
     * 朝向
     */
    private String HouseDirection;
    /**
     * 面积
     */
    private String Area;
    /**
     * 22000-22500
     */
    private String SalePrice;
    /**
     * 4500-5000
     */
    private String RentPrice;
    /**
     * 低层-H
     */
    private String HouseFloor;
    /**
     * 清/毛坯  装修
     */
    private String DecorationSituation;
    /**
     * 已回复  状态
     */
    private String InquiryStatusKeyId;

    /**
     * Read through isVip and written through setIsVip; defaults to false.
     */
    private boolean IsVip;
    private String Districts;

    /**
     * A separate field from Area: getAreas applies no empty-text fallback, so it can return null.
     */
    private String Areas;

    /**
     * 今天
     */
    private String RegDate;

    /**
     * "4房1厅3卫3阳台",     户型
     */
    private String RoomType;
    /**
     * 备注
     */
    private String Remark;

    /**
     * 客户编号
     */
    private String InquiryKeyId;

    public int getReserveCount() {
        return ReserveCount;
    }

    public void setReserveCount(int reserveCount) {
        ReserveCount = reserveCount;
    }

    /**
     * Int counts read 0 when never set, so a zero count and a missing count look the same.
     */
    public int getTakeSeeCount() {
        return TakeSeeCount;
    }

    public void setTakeSeeCount(int takeSeeCount) {
        TakeSeeCount = takeSeeCount;
    }

    /**
     * Checks only for null: null becomes empty text, while any other value, including empty text,
     * is returned as stored.
     */
    public String getInquiryKeyId() {
        return InquiryKeyId==null?"":InquiryKeyId;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        InquiryKeyId = inquiryKeyId;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public String getCustomerKeyId() {
        return CustomerKeyId;
    }

    public void setCustomerKeyId(String customerKeyId) {
        CustomerKeyId = customerKeyId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getInquiryStatusKeyId() {
        return InquiryStatusKeyId;
    }

    public void setInquiryStatusKeyId(String inquiryStatusKeyId) {
        InquiryStatusKeyId = inquiryStatusKeyId;
    }

    public String getInquiryTradeType() {
        return InquiryTradeType;
    }

    public void setInquiryTradeType(String inquiryTradeType) {
        InquiryTradeType = inquiryTradeType;
    }

    /**
     * Delegates the test to StringUtil.isNullOrEmpty and returns empty text whenever it reports
     * true, otherwise the stored type.
     */
    public String getHouseType() {
        if (StringUtil.isNullOrEmpty(HouseType)){
            return "";
        }
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getHouseDirection() {
        return HouseDirection;
    }

    public void setHouseDirection(String houseDirection) {
        HouseDirection = houseDirection;
    }

    /**
     * Same fallback as getHouseType; the separate Areas field is not consulted.
     */
    public String getArea() {
        if (StringUtil.isNullOrEmpty(Area)){
            return "";
        }
        return Area;
    }

    public void setArea(String area) {
        Area = area;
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

    public String getHouseFloor() {
        return HouseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        HouseFloor = houseFloor;
    }

    public String getDecorationSituation() {
        return DecorationSituation;
    }

    public void setDecorationSituation(String decorationSituation) {
        DecorationSituation = decorationSituation;
    }

    public boolean isVip() {
        return IsVip;
    }

    public void setIsVip(boolean isVip) {
        IsVip = isVip;
    }

    /**
     * Besides null or empty values, it also maps the literal text null to empty text: a stored
     * "null" gives "", while "East" is returned as is. The || short-circuits, so equals runs only
     * after isNullOrEmpty has returned false.
     */
    public String getDistricts() {
        if (StringUtil.isNullOrEmpty(Districts)||Districts.equals("null")){
            return "";
        }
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

    public boolean isMale() {
        return Male;
    }

    public void setMale(boolean male) {
        Male = male;
    }

    /**
     * Same empty-text fallback; any other value passes through unchanged.
     */
    public String getRoomType() {
        if (StringUtil.isNullOrEmpty(RoomType)){
            return "";
        }
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
