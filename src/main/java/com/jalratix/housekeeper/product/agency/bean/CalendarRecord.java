/*
 * Describes one viewing-related calendar entry: reservation and viewing times and ids, customer
 * and inquiry ids, property location and listing details, the creator and companion, and the
 * attached recording. It implements Serializable, so an instance can be passed whole, for example
 * in an Android Bundle or Intent extra. Every field is a String, Integer or Float, and all of
 * these serialize. Only getMobile adds logic: it turns a null or empty number into an empty
 * string.
 */
package com.jalratix.housekeeper.product.agency.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to read back.
 */
public class CalendarRecord implements Serializable {
    private String AttachmentPath;//录音路径
    /**
     * Times are kept as strings in whatever format the data carries; nothing here parses or checks
     * them.
     */
    private String ReserveTime;
    private String TakeSeeTime;
    private String ReserveKeyId;
    private String TakeSeeKeyId;
    private String CustomerNo;
    private String CustomerName;
    private String InquiryKeyId;
    /**
     * Every key id in this class is a string, so matching records means comparing text with
     * equals, not ==.
     */
    private String CustomerKeyId;
    private String InquiryTradeTypeKeyId;
    private String PropertyKeyId;
    private String EstateKeyId;
    private String BuildingKeyId;
    private String HouseKeyId;
    private String SeePropertyType;
    private String EstateName;//楼盘名
    private String BuildingName;//楼栋名
    private String HouseNo;//门牌号
    /**
     * Held as a String, not a boolean, so callers compare its text instead of testing a flag.
     */
    private String PropertyInfo;//是否有房源信息
    private String Floor;//是否有楼层
    private String FloorAll;//房源-总楼层
    /**
     * The four counts are Integer, not int, so they stay null when absent. Unboxing one into an
     * int, as in int n = getCountF(), then throws NullPointerException.
     */
    private Integer CountF;//放盘数
    private Integer CountT;//托数
    private Integer CountW;//委托数
    private Integer CountY;//已结佣数
    /**
     * Also boxed: Square is null when unset, so arithmetic on it must check for that first.
     */
    private Float Square;//面积
    /**
     * Both prices are strings, so any sum or comparison needs parsing and a guard against null or
     * non-numeric text.
     */
    private String SalePrice;//价格
    private String RentPrice;//价格
    private String Content;//重要资料
    private String ContentNext;//下次带看查询事项
    private String PropertyNo;
    private String CreateUserKeyId;//创建人
    private String UserName;//创建人
    private String DepartmentKeyId;//创建人门店
    private String DepartmentName;//创建人门店
    private String AgreementNo;
    private String TrustType;
    /**
     * The companion's id and name are set separately, so one can be present while the other is
     * null.
     */
    private String LookWithUserKeyId;//陪同带看人
    private String LookWithUserName;//陪同带看人名称
    private String AttachmentName;//录音

    /**
     * The recording's path and name are held in separate fields; nothing here keeps them in step.
     */
    public String getAttachmentPath() {
        return AttachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        AttachmentPath = attachmentPath;
    }

    public String getReserveTime() {
        return ReserveTime;
    }

    public void setReserveTime(String reserveTime) {
        ReserveTime = reserveTime;
    }

    public String getTakeSeeTime() {
        return TakeSeeTime;
    }

    public void setTakeSeeTime(String takeSeeTime) {
        TakeSeeTime = takeSeeTime;
    }

    public String getReserveKeyId() {
        return ReserveKeyId;
    }

    public void setReserveKeyId(String reserveKeyId) {
        ReserveKeyId = reserveKeyId;
    }

    public String getTakeSeeKeyId() {
        return TakeSeeKeyId;
    }

    public void setTakeSeeKeyId(String takeSeeKeyId) {
        TakeSeeKeyId = takeSeeKeyId;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getInquiryKeyId() {
        return InquiryKeyId;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        InquiryKeyId = inquiryKeyId;
    }

    public String getCustomerKeyId() {
        return CustomerKeyId;
    }

    public void setCustomerKeyId(String customerKeyId) {
        CustomerKeyId = customerKeyId;
    }

    public String getInquiryTradeTypeKeyId() {
        return InquiryTradeTypeKeyId;
    }

    public void setInquiryTradeTypeKeyId(String inquiryTradeTypeKeyId) {
        InquiryTradeTypeKeyId = inquiryTradeTypeKeyId;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public String getEstateKeyId() {
        return EstateKeyId;
    }

    public void setEstateKeyId(String estateKeyId) {
        EstateKeyId = estateKeyId;
    }

    public String getBuildingKeyId() {
        return BuildingKeyId;
    }

    public void setBuildingKeyId(String buildingKeyId) {
        BuildingKeyId = buildingKeyId;
    }

    public String getHouseKeyId() {
        return HouseKeyId;
    }

    public void setHouseKeyId(String houseKeyId) {
        HouseKeyId = houseKeyId;
    }

    public String getSeePropertyType() {
        return SeePropertyType;
    }

    public void setSeePropertyType(String seePropertyType) {
        SeePropertyType = seePropertyType;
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

    public String getPropertyInfo() {
        return PropertyInfo;
    }

    public void setPropertyInfo(String propertyInfo) {
        PropertyInfo = propertyInfo;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getFloorAll() {
        return FloorAll;
    }

    public void setFloorAll(String floorAll) {
        FloorAll = floorAll;
    }

    public Integer getCountF() {
        return CountF;
    }

    public void setCountF(Integer countF) {
        CountF = countF;
    }

    public Integer getCountT() {
        return CountT;
    }

    public void setCountT(Integer countT) {
        CountT = countT;
    }

    public Integer getCountW() {
        return CountW;
    }

    public void setCountW(Integer countW) {
        CountW = countW;
    }

    public Integer getCountY() {
        return CountY;
    }

    public void setCountY(Integer countY) {
        CountY = countY;
    }

    public Float getSquare() {
        return Square;
    }

    public void setSquare(Float square) {
        Square = square;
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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getContentNext() {
        return ContentNext;
    }

    public void setContentNext(String contentNext) {
        ContentNext = contentNext;
    }

    public String getPropertyNo() {
        return PropertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        PropertyNo = propertyNo;
    }

    public String getCreateUserKeyId() {
        return CreateUserKeyId;
    }

    public void setCreateUserKeyId(String createUserKeyId) {
        CreateUserKeyId = createUserKeyId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDepartmentKeyId() {
        return DepartmentKeyId;
    }

    public void setDepartmentKeyId(String departmentKeyId) {
        DepartmentKeyId = departmentKeyId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getAgreementNo() {
        return AgreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        AgreementNo = agreementNo;
    }

    public String getTrustType() {
        return TrustType;
    }

    public void setTrustType(String trustType) {
        TrustType = trustType;
    }

    public String getLookWithUserKeyId() {
        return LookWithUserKeyId;
    }

    public void setLookWithUserKeyId(String lookWithUserKeyId) {
        LookWithUserKeyId = lookWithUserKeyId;
    }

    public String getLookWithUserName() {
        return LookWithUserName;
    }

    public void setLookWithUserName(String lookWithUserName) {
        LookWithUserName = lookWithUserName;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        AttachmentName = attachmentName;
    }

    /**
     * Returns the empty string whenever Mobile is null or has length 0, because TextUtils.isEmpty
     * is true in both cases. A record with no number therefore gives "", and a caller can display
     * or concatenate it without a null check. Any other value, including whitespace such as " ",
     * is returned unchanged.
     */
    public String getMobile() {
        if (TextUtils.isEmpty(Mobile)) {
            return "";
        }
        return Mobile;
    }

    /**
     * Stores the value as given, null included; it is normalised only on read, in getMobile.
     */
    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    /**
     * Unlike the other fields, its raw value can differ from what its getter returns, since both
     * null and "" come back as "".
     */
    private String Mobile;//电话
}
