/*
 * Holds one property's listing data: keys, estate, building, unit and floor, layout, size, prices,
 * status, permissions, photo path, tags and several flags. Unlike the response beans in this
 * package it extends nothing, and it has no behaviour beyond getters and setters. Only
 * CompleteYear has an initial value; every other reference field starts null and the primitive
 * fields start at zero or false.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class PropertyModel {

    /**
     * Starts as a fixed non-empty text rather than null, so a reader that never sets this field
     * still gets that text back instead of null.
     */
    private String CompleteYear = "\u7f3a\u5931";
    private String KeyId;
    private String EntrustKeyId;
    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int TrustType;

    private String EstateName;
    private String BuildingName;
    private String HouseNo;
    private String Floor;
    private String HouseType;
    private String RoomType;
    private String PropertyType; // 住宅/写字楼/商铺
    /**
     * Kept as text with its unit, so it cannot be compared or summed until the number is parsed
     * out.
     */
    private String Square; // 数据：54.00平方米
    private String HouseDirection;
    /**
     * Price and its unit sit in separate fields, and nothing here joins or checks them against
     * each other.
     */
    private String SalePrice;
    private String SalePriceUnit; // 数据：3000 元/平方米;3000 万元
    private String RentPrice; // 数据：3000 元/月

    /**
     * Counts such as this are primitive ints, while TakeToSeeCount below is a String, so the two
     * kinds need different null and parse handling.
     */
    private int RealSurveyCount;
    private String PropertyStatus; // 当前身份
    /**
     * Int counterpart of the PropertyStatus text; the setters do not keep the two consistent.
     */
    private int PropertyStatusCategory;
    private String DepartmentPermissions; // 部门权限控制
    private String PhotoPath;
    private boolean FavoriteFlag;
    /**
     * Null when no tags were supplied; each entry is a ShowTagDto.
     */
    private List<ShowTagDto> PropertyTags; // 标签
    private boolean IsPropertyKey;
    private boolean IsRegisterTrusts;
    private boolean IsMacau;

    // 独家信息
    private String TakeToSeeCount;
    private String OnlyTrustKeyId;
    /**
     * Separate from IsRegisterTrusts above; setting one leaves the other unchanged.
     */
    private boolean HasRegisterTrusts;
    /**
     * An int rather than a boolean, so its getter keeps the Is prefix in its name:
     * getIsVideoPhotoAddress.
     */
    private int IsVideoPhotoAddress;

    /**
     * The boolean getters drop the Is prefix, so bean-property tools see propertyKey,
     * registerTrusts and macau rather than the field names.
     */
    public boolean isPropertyKey() {
        return IsPropertyKey;
    }

    public void setPropertyKey(boolean propertyKey) {
        IsPropertyKey = propertyKey;
    }

    public boolean isRegisterTrusts() {
        return IsRegisterTrusts;
    }

    public void setRegisterTrusts(boolean registerTrusts) {
        IsRegisterTrusts = registerTrusts;
    }

    public boolean isMacau() {
        return IsMacau;
    }

    public void setMacau(boolean macau) {
        IsMacau = macau;
    }

    public String getOnlyTrustKeyId() {
        return OnlyTrustKeyId;
    }

    public void setOnlyTrustKeyId(String onlyTrustKeyId) {
        OnlyTrustKeyId = onlyTrustKeyId;
    }

    public String getTakeToSeeCount() {
        return TakeToSeeCount;
    }

    public void setTakeToSeeCount(String takeToSeeCount) {
        TakeToSeeCount = takeToSeeCount;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getEntrustKeyId() {
        return EntrustKeyId;
    }

    public void setEntrustKeyId(String entrustKeyId) {
        EntrustKeyId = entrustKeyId;
    }

    public String getCompleteYear() {
        return CompleteYear;
    }

    public void setCompleteYear(String completeYear) {
        this.CompleteYear = completeYear;
    }

    public int getTrustType() {
        return TrustType;
    }

    public void setTrustType(int trustType) {
        TrustType = trustType;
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

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getPropertyType() {
        return PropertyType;
    }

    public void setPropertyType(String propertyType) {
        PropertyType = propertyType;
    }

    public String getSquare() {
        return Square;
    }

    public void setSquare(String square) {
        this.Square = square;
    }

    public String getHouseDirection() {
        return HouseDirection;
    }

    public void setHouseDirection(String houseDirection) {
        this.HouseDirection = houseDirection;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public int getRealSurveyCount() {
        return RealSurveyCount;
    }

    public void setRealSurveyCount(int realSurveyCount) {
        RealSurveyCount = realSurveyCount;
    }

    public String getPropertyStatus() {
        return PropertyStatus;
    }

    public void setPropertyStatus(String propertyStatus) {
        PropertyStatus = propertyStatus;
    }

    public String getSalePriceUnit() {
        return SalePriceUnit;
    }

    public void setSalePriceUnit(String salePriceUnit) {
        this.SalePriceUnit = salePriceUnit;
    }

    public String getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.RentPrice = rentPrice;
    }

    public boolean isFavoriteFlag() {
        return FavoriteFlag;
    }

    public void setFavoriteFlag(boolean favoriteFlag) {
        FavoriteFlag = favoriteFlag;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public List<ShowTagDto> getPropertyTags() {
        return PropertyTags;
    }

    public void setPropertyTags(List<ShowTagDto> propertyTags) {
        PropertyTags = propertyTags;
    }

    public String getDepartmentPermissions() {
        return DepartmentPermissions;
    }

    public void setDepartmentPermissions(String departmentPermissions) {
        DepartmentPermissions = departmentPermissions;
    }

    public int getPropertyStatusCategory() {
        return PropertyStatusCategory;
    }

    public void setPropertyStatusCategory(int propertyStatusCategory) {
        PropertyStatusCategory = propertyStatusCategory;
    }

    /**
     * The getter name repeats the Has prefix from the field, so the bean property here is
     * hasRegisterTrusts, not registerTrusts, which belongs to isRegisterTrusts above.
     */
    public boolean isHasRegisterTrusts() {
        return HasRegisterTrusts;
    }

    public void setHasRegisterTrusts(boolean hasRegisterTrusts) {
        HasRegisterTrusts = hasRegisterTrusts;
    }

    public int getIsVideoPhotoAddress() {
        return IsVideoPhotoAddress;
    }

    public void setIsVideoPhotoAddress(int isVideoPhotoAddress) {
        IsVideoPhotoAddress = isVideoPhotoAddress;
    }
}
