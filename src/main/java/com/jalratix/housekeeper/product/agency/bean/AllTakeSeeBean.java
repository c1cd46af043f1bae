/*
 * Holds one viewing record as a flat set of fields: reservation and actual viewing times,
 * reservation and viewing keys, customer and inquiry details, property, estate, building and house
 * keys with names, floor and room counts, area and prices, follow-up text, the creating user and
 * department, agreement and trust fields, a LookWith user key and name, and an attachment name and
 * path. Every field is set and read only through its own getter and setter, and no field is
 * computed from another, so values that the comment above describes as related must be kept
 * consistent by whoever fills them.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class AllTakeSeeBean {

    /**
     * ReserveTime : 预约看房 时间
     * TakeSeeTime : 客户实际看房时间
     * ReserveKeyId
     * TakeSeeKeyId
     * CustomerNo
     * CustomerName
     * Mobile
     * InquiryKeyId
     * CustomerKeyId
     * InquiryTradeTypeKeyId
     * PropertyKeyId
     * EstateKeyId
     * BuildingKeyId
     * HouseKeyId
     * SeePropertyType 看房的房源类型
     * EstateName 小区名称
     * BuildingName 栋座名称
     * HouseNo 房号No
     * PropertyInfo 看房的房源信息（栋座 房号No 如：1栋（高层）25/35 - 102）
     * Floor 楼层数（如：25）
     * FloorAll 总楼层数（如：35）
     * CountF 房数
     * CountT 厅数
     * CountW 卫生间数
     * CountY
     * Square
     * SalePrice
     * RentPrice
     * Content 标题
     * ContentNext 跟进内容
     * PropertyNo 委托单编号
     * CreateUserKeyId
     * UserName
     * DepartmentKeyId
     * DepartmentName
     * AgreementNo 协议编号
     * TrustType 委托类型
     * LookWithUserKeyId
     * LookWithUserName
     * AttachmentName 附件名称（截取附件地址“/”最后面的一位）
     * AttachmentPath 附件路径
     */

    private String ReserveTime;
    /**
     * Both times are plain strings with no parsing, so ReserveTime and TakeSeeTime are never
     * compared or ordered here; a record can carry one without the other.
     */
    private String TakeSeeTime;
    /**
     * ReserveKeyId and TakeSeeKeyId are separate keys; either can be null while the other is set,
     * since nothing ties them.
     */
    private String ReserveKeyId;
    private String TakeSeeKeyId;
    private String CustomerNo;
    private String CustomerName;
    /**
     * Mobile is a string, so leading zeros and plus signs survive exactly as given.
     */
    private String Mobile;
    private String InquiryKeyId;
    private String CustomerKeyId;
    private String InquiryTradeTypeKeyId;
    /**
     * The property, estate, building and house keys are four independent strings; nothing checks
     * that the building belongs to the estate or the house to the building.
     */
    private String PropertyKeyId;
    private String EstateKeyId;
    private String BuildingKeyId;
    private String HouseKeyId;
    private String SeePropertyType;
    private String EstateName;
    private String BuildingName;
    private String HouseNo;
    /**
     * PropertyInfo is stored text, not built from BuildingName, HouseNo, Floor and FloorAll; in
     * the form 25/35 the 25 would match Floor and the 35 FloorAll, but setting those ints does not
     * change this string.
     */
    private String PropertyInfo;
    /**
     * Floor and FloorAll default to 0 until set.
     */
    private int Floor;
    private int FloorAll;
    /**
     * The four room counts default to 0, so a missing count and a true 0 look the same to readers.
     */
    private int CountF;
    private int CountT;
    private int CountW;
    private int CountY;
    /**
     * Square and both prices are doubles defaulting to 0.0; a record can carry SalePrice and
     * RentPrice together, and neither is rounded or range-checked.
     */
    private double Square;
    private double SalePrice;
    private double RentPrice;
    /**
     * Content and ContentNext are separate strings; one can be filled without the other.
     */
    private String Content;
    private String ContentNext;
    private String PropertyNo;
    private String CreateUserKeyId;
    private String UserName;
    private String DepartmentKeyId;
    private String DepartmentName;
    private String AgreementNo;
    /**
     * TrustType is held as a String, so any numeric code arrives as text and is not validated.
     */
    private String TrustType;
    private String LookWithUserKeyId;
    private String LookWithUserName;
    /**
     * AttachmentName is not derived from AttachmentPath here; for a path ending in /a/b.jpg the
     * described name would be b.jpg, but it appears only if a caller sets it.
     */
    private String AttachmentName;
    private String AttachmentPath;


    public String getReserveTime() {
        return ReserveTime;
    }

    /**
     * Every setter in this class qualifies the field with this because the parameter shares its
     * name; without it the assignment would hit the parameter and the field would stay null or 0.
     */
    public void setReserveTime(String ReserveTime) {
        this.ReserveTime = ReserveTime;
    }

    public String getTakeSeeTime() {
        return TakeSeeTime;
    }

    public void setTakeSeeTime(String TakeSeeTime) {
        this.TakeSeeTime = TakeSeeTime;
    }

    public String getReserveKeyId() {
        return ReserveKeyId;
    }

    public void setReserveKeyId(String ReserveKeyId) {
        this.ReserveKeyId = ReserveKeyId;
    }

    public String getTakeSeeKeyId() {
        return TakeSeeKeyId;
    }

    public void setTakeSeeKeyId(String TakeSeeKeyId) {
        this.TakeSeeKeyId = TakeSeeKeyId;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String CustomerNo) {
        this.CustomerNo = CustomerNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getInquiryKeyId() {
        return InquiryKeyId;
    }

    public void setInquiryKeyId(String InquiryKeyId) {
        this.InquiryKeyId = InquiryKeyId;
    }

    public String getCustomerKeyId() {
        return CustomerKeyId;
    }

    public void setCustomerKeyId(String CustomerKeyId) {
        this.CustomerKeyId = CustomerKeyId;
    }

    public String getInquiryTradeTypeKeyId() {
        return InquiryTradeTypeKeyId;
    }

    public void setInquiryTradeTypeKeyId(String InquiryTradeTypeKeyId) {
        this.InquiryTradeTypeKeyId = InquiryTradeTypeKeyId;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String PropertyKeyId) {
        this.PropertyKeyId = PropertyKeyId;
    }

    public String getEstateKeyId() {
        return EstateKeyId;
    }

    public void setEstateKeyId(String EstateKeyId) {
        this.EstateKeyId = EstateKeyId;
    }

    public String getBuildingKeyId() {
        return BuildingKeyId;
    }

    public void setBuildingKeyId(String BuildingKeyId) {
        this.BuildingKeyId = BuildingKeyId;
    }

    public String getHouseKeyId() {
        return HouseKeyId;
    }

    public void setHouseKeyId(String HouseKeyId) {
        this.HouseKeyId = HouseKeyId;
    }

    public String getSeePropertyType() {
        return SeePropertyType;
    }

    public void setSeePropertyType(String SeePropertyType) {
        this.SeePropertyType = SeePropertyType;
    }

    public String getEstateName() {
        return EstateName;
    }

    public void setEstateName(String EstateName) {
        this.EstateName = EstateName;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String BuildingName) {
        this.BuildingName = BuildingName;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String HouseNo) {
        this.HouseNo = HouseNo;
    }

    public String getPropertyInfo() {
        return PropertyInfo;
    }

    public void setPropertyInfo(String PropertyInfo) {
        this.PropertyInfo = PropertyInfo;
    }

    public int getFloor() {
        return Floor;
    }

    /**
     * No check that the floor fits the building; a Floor of 40 is stored even when FloorAll is 35.
     */
    public void setFloor(int Floor) {
        this.Floor = Floor;
    }

    public int getFloorAll() {
        return FloorAll;
    }

    public void setFloorAll(int FloorAll) {
        this.FloorAll = FloorAll;
    }

    public int getCountF() {
        return CountF;
    }

    public void setCountF(int CountF) {
        this.CountF = CountF;
    }

    public int getCountT() {
        return CountT;
    }

    public void setCountT(int CountT) {
        this.CountT = CountT;
    }

    public int getCountW() {
        return CountW;
    }

    public void setCountW(int CountW) {
        this.CountW = CountW;
    }

    public int getCountY() {
        return CountY;
    }

    public void setCountY(int CountY) {
        this.CountY = CountY;
    }

    public double getSquare() {
        return Square;
    }

    public void setSquare(double Square) {
        this.Square = Square;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    /**
     * Stored as given; a value such as 1.1 keeps binary floating point error, so sums of prices
     * may show tiny remainders.
     */
    public void setSalePrice(double SalePrice) {
        this.SalePrice = SalePrice;
    }

    public double getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(double RentPrice) {
        this.RentPrice = RentPrice;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getContentNext() {
        return ContentNext;
    }

    public void setContentNext(String ContentNext) {
        this.ContentNext = ContentNext;
    }

    public String getPropertyNo() {
        return PropertyNo;
    }

    public void setPropertyNo(String PropertyNo) {
        this.PropertyNo = PropertyNo;
    }

    public String getCreateUserKeyId() {
        return CreateUserKeyId;
    }

    public void setCreateUserKeyId(String CreateUserKeyId) {
        this.CreateUserKeyId = CreateUserKeyId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getDepartmentKeyId() {
        return DepartmentKeyId;
    }

    public void setDepartmentKeyId(String DepartmentKeyId) {
        this.DepartmentKeyId = DepartmentKeyId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getAgreementNo() {
        return AgreementNo;
    }

    public void setAgreementNo(String AgreementNo) {
        this.AgreementNo = AgreementNo;
    }

    public String getTrustType() {
        return TrustType;
    }

    public void setTrustType(String TrustType) {
        this.TrustType = TrustType;
    }

    public String getLookWithUserKeyId() {
        return LookWithUserKeyId;
    }

    public void setLookWithUserKeyId(String LookWithUserKeyId) {
        this.LookWithUserKeyId = LookWithUserKeyId;
    }

    public String getLookWithUserName() {
        return LookWithUserName;
    }

    public void setLookWithUserName(String LookWithUserName) {
        this.LookWithUserName = LookWithUserName;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String AttachmentName) {
        this.AttachmentName = AttachmentName;
    }

    /**
     * Returns the path exactly as set, or null until set; nothing here checks that it is a valid
     * path.
     */
    public String getAttachmentPath() {
        return AttachmentPath;
    }

    public void setAttachmentPath(String AttachmentPath) {
        this.AttachmentPath = AttachmentPath;
    }
}
