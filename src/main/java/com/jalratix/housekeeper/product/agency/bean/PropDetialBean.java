/*
 * Holds the detail record of one property as plain mutable state: keys, names, prices and areas
 * kept as strings, counts, coordinates, staff and department keys, flags and a permission model,
 * each behind a getter and setter, with several fields also public. No method derives, checks or
 * converts anything. Each setter stores its argument as given and each getter returns the stored
 * value, so callers must parse numeric strings and guard boxed values themselves. No field is
 * static, so instances share no state, and no call order is required.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.jalratix.housekeeper.sqlitemodel.AgencyPermisstion;

import java.util.List;

/**
 * Extends AgencyBean, so an instance also carries whatever that parent declares. The shown members
 * are unsynchronized setters and getters, so a bean changed on one thread and read on another
 * needs outside coordination.
 */
public class PropDetialBean extends AgencyBean {
    private String HouseKeyId;
    /**
     * PropEstateName, PropBuildingName and PropHouseNo are separate fields from EstateName,
     * BuildingName and HouseNo further down. Setting one of a pair leaves the other untouched, so
     * code that reads a name must know which of the two was filled.
     */
    private String PropEstateName;
    private String PropBuildingName;
    private String PropHouseNo;
    private String PhotoPath;
    /**
     * Boxed, so it reads null when never set; unboxing it into an int then throws
     * NullPointerException. Compare it with equals rather than ==, since == on Integer compares
     * references. The same holds for TakeSeeCount, PropertyStatusCategory and CCAIReturnTrustType.
     */
    private Integer TrustType;
    /**
     * Prices and areas in this group are strings, so nothing here rounds or parses them.
     * Arithmetic needs a parse first, and an empty or non-numeric value makes that parse throw.
     */
    private String SalePrice;
    /**
     * SalePriceReferent is independent of SalePrice and of OldSalePriceReferent. No setter copies
     * a value between them, so an update meant to touch more than one must call each setter.
     */
    private String SalePriceReferent;
    private String OldSalePriceReferent;
    private String SaleUnitPrice;
    private String SaleUnitPriceReferent;
    private String RentPrice;
    private String RentPriceReferent;
    private String Square;
    private String SquareReferent;
    private String SquareUse;
    /**
     * Public, unlike its neighbours, so code may write it directly as well as through
     * setSquareUseReferent; both paths change the same field.
     */
    public String SquareUseReferent;
    private String SquareGardenReferent;
    private String RoomType;
    /**
     * Coordinates are held as text, so a map or distance calculation must parse them first and
     * handle null or empty values before that.
     */
    private String Longitude;
    private String Latitude;
    private Integer TakeSeeCount;
    private String PropertyUsage;
    private String SquareEdit;
    private String HouseDirection;
    private String Floor;
    /**
     * Primitive, so an unset value reads as false. Its accessors are isMacau and setMacau, which
     * under JavaBeans naming expose a property called macau rather than isMacau.
     */
    private boolean IsMacau;
    private AgencyPermisstion PermisstionsModel;

    /**
     * These three are public and also have accessors. The two int counts read 0 when never set,
     * which cannot be told apart from a real zero.
     */
    public String LatelyTakeSeeTime;  // 最近带看时间
    public int LatelyTakeSeeDay7Count; // 7天带看
    public int RealSurveyCount; // 实勘

    /**
     * Public, while the chief's key fields below are private; a direct write and a setter call
     * change the same field.
     */
    public String PropertyChiefName;
    public String PropertyChiefMoblie;
    /**
     * The chief, trader and their departments are four unlinked keys. Nothing ties a person key to
     * its department key, so changing a person should set both.
     */
    private String PropertyChiefKeyId;
    private String PropertyChiefDepartmentKeyId;
    private String PropertyTraderKeyId;
    private String PropertyTraderDepartmentKeyId;
    private Integer PropertyStatusCategory;
    private String DepartmentPermissions; // 机构权限
    private Integer CCAIReturnTrustType;  // 成交委托类型
    /**
     * The field shares its name with its element type. Inside the type argument the name still
     * resolves to the type, because Java looks up types there. The list is stored and returned by
     * reference, so a caller that changes the returned list changes this bean.
     */
    private List<UserDeptRoles> UserDeptRoles;

    public String PropertyNo;           // 物业编号
    public String EstateName;           // 楼盘名称
    public String BuildingName;         // 楼座
    public String HouseNo;              // 房屋编号
    public String HouseType;            // 户型
    public String AreaName;
    private String PropertyStatus;      // 物业状态
    public String DecorationSituation; // 装修情况
    private String AllHouseInfo;
    /**
     * Boxed Boolean, so besides true and false it can be null. An if on getHasRegisterTrusts()
     * unboxes it and throws NullPointerException when it was never set.
     */
    public Boolean HasRegisterTrusts;
    /**
     * Plain int, so an unset audit state reads 0, the same as an explicit 0.
     */
    public int TrustAuditState;
    private String PropertyTags;        //房源标签
    /**
     * Written by both setFavorite and setIsFavorite and read by isFavorite; either setter has the
     * same effect.
     */
    private boolean IsFavorite;         //是否已收藏
    private String PropertySituation;   //约看情况
    private String PropertyCardClassName;//房源卡片分类
    /**
     * Plain int, so a missing value reads as 0, the same as an explicit 0.
     */
    private int RemainingBrowseCount;   // 剩余房源浏览次数
    /**
     * Leaves every field at its Java default: null for strings, lists, boxed numbers and the
     * Boolean, 0 for the int counts, and false for the two primitive booleans.
     */
    public PropDetialBean() {
    }

    public String getHouseKeyId() {
        return HouseKeyId;
    }

    public void setHouseKeyId(String houseKeyId) {
        HouseKeyId = houseKeyId;
    }

    public String getPropEstateName() {
        return PropEstateName;
    }

    public void setPropEstateName(String propEstateName) {
        PropEstateName = propEstateName;
    }

    public String getPropBuildingName() {
        return PropBuildingName;
    }

    public void setPropBuildingName(String propBuildingName) {
        PropBuildingName = propBuildingName;
    }

    public String getPropHouseNo() {
        return PropHouseNo;
    }

    public void setPropHouseNo(String propHouseNo) {
        PropHouseNo = propHouseNo;
    }

    public String getPropertyChiefName() {
        return PropertyChiefName;
    }

    public void setPropertyChiefName(String propertyChiefName) {
        PropertyChiefName = propertyChiefName;
    }

    public String getPropertyChiefMoblie() {
        return PropertyChiefMoblie;
    }

    public void setPropertyChiefMoblie(String propertyChiefMoblie) {
        PropertyChiefMoblie = propertyChiefMoblie;
    }

    public List<UserDeptRoles> getUserDeptRoles() {
        return UserDeptRoles;
    }

    /**
     * Stores the given list itself, not a copy; null is accepted and read back as null.
     */
    public void setUserDeptRoles(List<UserDeptRoles> userDeptRoles) {
        UserDeptRoles = userDeptRoles;
    }

    public int getLatelyTakeSeeDay7Count() {
        return LatelyTakeSeeDay7Count;
    }

    public void setLatelyTakeSeeDay7Count(int latelyTakeSeeDay7Count) {
        LatelyTakeSeeDay7Count = latelyTakeSeeDay7Count;
    }

    public String getLatelyTakeSeeTime() {
        return LatelyTakeSeeTime;
    }

    public void setLatelyTakeSeeTime(String latelyTakeSeeTime) {
        LatelyTakeSeeTime = latelyTakeSeeTime;
    }

    public int getRealSurveyCount() {
        return RealSurveyCount;
    }

    public void setRealSurveyCount(int realSurveyCount) {
        RealSurveyCount = realSurveyCount;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getPropertyStatus() {
        return PropertyStatus;
    }

    public void setPropertyStatus(String propertyStatus) {
        PropertyStatus = propertyStatus;
    }

    public String getDecorationSituation() {
        return DecorationSituation;
    }

    public void setDecorationSituation(String decorationSituation) {
        DecorationSituation = decorationSituation;
    }

    public boolean isMacau() {
        return IsMacau;
    }

    public void setMacau(boolean macau) {
        IsMacau = macau;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

    public String getSalePriceReferent() {
        return SalePriceReferent;
    }

    public void setSalePriceReferent(String salePriceReferent) {
        SalePriceReferent = salePriceReferent;
    }

    public String getOldSalePriceReferent() {
        return OldSalePriceReferent;
    }

    public void setOldSalePriceReferent(String oldSalePriceReferent) {
        OldSalePriceReferent = oldSalePriceReferent;
    }

    public String getSquareReferent() {
        return SquareReferent;
    }

    public void setSquareReferent(String squareReferent) {
        SquareReferent = squareReferent;
    }

    public String getSaleUnitPriceReferent() {
        return SaleUnitPriceReferent;
    }

    public void setSaleUnitPriceReferent(String saleUnitPriceReferent) {
        SaleUnitPriceReferent = saleUnitPriceReferent;
    }

    public String getRentPriceReferent() {
        return RentPriceReferent;
    }

    public void setRentPriceReferent(String rentPriceReferent) {
        RentPriceReferent = rentPriceReferent;
    }

    public String getSquareUseReferent() {
        return SquareUseReferent;
    }

    public void setSquareUseReferent(String squareUseReferent) {
        SquareUseReferent = squareUseReferent;
    }

    public String getSquareGardenReferent() {
        return SquareGardenReferent;
    }

    public void setSquareGardenReferent(String squareGardenReferent) {
        SquareGardenReferent = squareGardenReferent;
    }

    public Integer getTrustType() {
        return TrustType;
    }

    public void setTrustType(Integer trustType) {
        TrustType = trustType;
    }

    public Integer getTakeSeeCount() {
        return TakeSeeCount;
    }

    public void setTakeSeeCount(Integer takeSeeCount) {
        TakeSeeCount = takeSeeCount;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public String getSquare() {
        return Square;
    }

    public void setSquare(String square) {
        Square = square;
    }

    public String getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(String rentPrice) {
        RentPrice = rentPrice;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getAllHouseInfo() {
        return AllHouseInfo;
    }

    public void setAllHouseInfo(String allHouseInfo) {
        AllHouseInfo = allHouseInfo;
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

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getHouseDirection() {
        return HouseDirection;
    }

    public void setHouseDirection(String houseDirection) {
        HouseDirection = houseDirection;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        IsFavorite = isFavorite;
    }

    public String getPropertySituation() {
        return PropertySituation;
    }

    public void setPropertySituation(String propertySituation) {
        PropertySituation = propertySituation;
    }

    public String getPropertyCardClassName() {
        return PropertyCardClassName;
    }

    public void setPropertyCardClassName(String propertyCardClassName) {
        PropertyCardClassName = propertyCardClassName;
    }

    public String getPropertyTags() {
        return PropertyTags;
    }

    public void setPropertyTags(String propertyTags) {
        PropertyTags = propertyTags;
    }

    public int getRemainingBrowseCount() {
        return RemainingBrowseCount;
    }

    public void setRemainingBrowseCount(int remainingBrowseCount) {
        RemainingBrowseCount = remainingBrowseCount;
    }

    /**
     * Returns the stored AgencyPermisstion object itself, so changes made through it show in this
     * bean; null when never set.
     */
    public AgencyPermisstion getPermisstionsModel() {
        return PermisstionsModel;
    }

    public void setPermisstionsModel(AgencyPermisstion permisstionsModel) {
        PermisstionsModel = permisstionsModel;
    }

    public String getPropertyChiefKeyId() {
        return PropertyChiefKeyId;
    }

    public void setPropertyChiefKeyId(String propertyChiefKeyId) {
        PropertyChiefKeyId = propertyChiefKeyId;
    }

    public String getPropertyChiefDepartmentKeyId() {
        return PropertyChiefDepartmentKeyId;
    }

    public void setPropertyChiefDepartmentKeyId(String propertyChiefDepartmentKeyId) {
        PropertyChiefDepartmentKeyId = propertyChiefDepartmentKeyId;
    }

    public String getPropertyTraderKeyId() {
        return PropertyTraderKeyId;
    }

    public void setPropertyTraderKeyId(String propertyTraderKeyId) {
        PropertyTraderKeyId = propertyTraderKeyId;
    }

    public String getPropertyTraderDepartmentKeyId() {
        return PropertyTraderDepartmentKeyId;
    }

    public void setPropertyTraderDepartmentKeyId(String propertyTraderDepartmentKeyId) {
        PropertyTraderDepartmentKeyId = propertyTraderDepartmentKeyId;
    }

    public Integer getPropertyStatusCategory() {
        return PropertyStatusCategory;
    }

    public void setPropertyStatusCategory(Integer propertyStatusCategory) {
        PropertyStatusCategory = propertyStatusCategory;
    }

    public Integer getCCAIReturnTrustType() {
        return CCAIReturnTrustType;
    }

    /**
     * Needs this. because the parameter has the field's exact name; without it the assignment
     * would write the parameter to itself and leave the field unchanged.
     */
    public void setCCAIReturnTrustType(Integer CCAIReturnTrustType) {
        this.CCAIReturnTrustType = CCAIReturnTrustType;
    }

    /**
     * A raw string kept beside the structured PermisstionsModel. The two are not linked, so
     * setting one never changes the other.
     */
    public String getDepartmentPermissions() {
        return DepartmentPermissions;
    }

    public void setDepartmentPermissions(String departmentPermissions) {
        DepartmentPermissions = departmentPermissions;
    }

    public String getPropertyUsage() {
        return PropertyUsage;
    }

    public void setPropertyUsage(String propertyUsage) {
        PropertyUsage = propertyUsage;
    }

    public String getSquareEdit() {
        return SquareEdit;
    }

    public void setSquareEdit(String squareEdit) {
        SquareEdit = squareEdit;
    }

    public String getSquareUse() {
        return SquareUse;
    }

    public void setSquareUse(String squareUse) {
        SquareUse = squareUse;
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

    public int getTrustAuditState() {
        return TrustAuditState;
    }

    public void setTrustAuditState(int trustAuditState) {
        TrustAuditState = trustAuditState;
    }

    public String getPropertyNo() {
        return PropertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        PropertyNo = propertyNo;
    }

    public Boolean getHasRegisterTrusts() {
        return HasRegisterTrusts;
    }

    public void setHasRegisterTrusts(Boolean hasRegisterTrusts) {
        HasRegisterTrusts = hasRegisterTrusts;
    }
}
