/*
 * Holds one customer inquiry's full detail record as plain mutable state: requirement fields such
 * as area, floor, prices and payment type, contact and tag lists, the responsible agent and store
 * ids, the newest follow-up entry, and a closing status flag, error message and run time. Every
 * method is a getter or setter that reads or writes exactly one field, with no validation,
 * conversion or cross-field logic, so fields can be filled in any order. Unset strings, lists and
 * the follow-up model stay null, the two counts stay 0 and Flag stays false.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import java.util.List;

/**
 * Unlike the list and count result classes, it does not extend AgencyBean; its result status lives
 * in its own Flag, ErrorMsg and RunTime fields. Field names start with a capital letter, so a tool
 * reading fields directly sees names like Area, while bean-property tools derive area from
 * getArea; renaming a field or its accessor changes only one of the two.
 */
public class V2CustomerDetailBean
{

    /**
     * Has no label of its own, and nothing in this class relates it to InquirySource or any other
     * field; it is stored and returned unchanged.
     */
    private String ChannelInquiry;
    /**
     * 租房到期时间
     */
    private String RentExpireDate;

    /**
     * 客户状态
     */
    private String InquiryStatus;

    /**
     * 带看数量
     */
    private int TakeSeeCount;

    /**
     * 预约数量
     */
    private int ReserveCount;

    /**
     * 交易类型
     */
    private String InquiryTradeType;

    /**
     * 物业类型
     */
    private String HouseType;

    /**
     * 面         积
     */
    private String Area;
    /**
     * 朝          向
     */
    private String HouseDirection;
    /**
     * 户          型
     */
    private String RoomType;
    /**
     * 楼          层
     */
    private String HouseFloor;
    /**
     * 付     款 方     式
     */
    private String InquiryPaymentType;
    /**
     * 联系方式 列表
     */
    private List<Contacts> Contacts;

    /**
     * 意向楼盘
     */
    private String TargetEstates;
    /**
     * 紧急程度
     */
    private String Emergency;
    /**
     * 家庭人数
     */
    private String FamilySize;
    /**
     * 希望路段/交通工具
     */
    private String Transportations;
    /**
     * 分成方式
     */
    private String PayCommissionType;
    /**
     * 物业性质
     */
    private String PropertyType;
    /**
     * 到期日期
     */
    private String RentExpireString;
    /**
     * 装修情况
     */
    private String DecorationSituation;
    /**
     * 来源
     */
    private String InquirySource;
    /**
     * 出售价格
     */
    private String SalePrice;
    /**
     * 出租价格
     */
    private String RentPrice;
    /**
     * 购买目的
     */
    private String BuyReason;
    /**
     * 物业用途
     */
    private String PropertyUsage;

    /**
     * 主责任人
     */
    private String ChiefKeyId;
    /**
     * 主责门店
     */
    private String ChiefDeptKeyId;
    /**
     * 其它备注
     */
    private String Remark;

    /**
     * 客户标签
     */
    private List<InquiryTags> InquiryTags;
    /**
     * 购房次数
     */
    private String BuyHouseCount;
    /**
     * 客户类别
     */
    private String CustomerLevel;
    /**
     * 目标区/行政区
     */
    private String Districts;

    /**
     * 主责任人名称
     */
    private String ChiefName;

    /**
     * 最新跟进
     */
    private NewestFollowModel NewestFollowModel;

    /**
     * 状态码
     */
    private boolean Flag;
    /**
     * 错误结果
     */
    private String ErrorMsg;
    /**
     * 执行时间
     */
    private String RunTime;

    /**
     * Returns the stored value as is, or null if it was never set; unlike several getters in
     * V2CustomerList, no getter here swaps null for empty text, so callers must check before using
     * the value.
     */
    public String getChannelInquiry() {
        return ChannelInquiry;
    }

    public void setChannelInquiry(String channelInquiry) {
        ChannelInquiry = channelInquiry;
    }

    /**
     * Independent of RentExpireString: setting one never updates the other, so a caller that fills
     * only one leaves the other null.
     */
    public String getRentExpireDate() {
        return RentExpireDate;
    }

    public void setRentExpireDate(String rentExpireDate) {
        RentExpireDate = rentExpireDate;
    }

    public String getInquiryStatus() {
        return InquiryStatus;
    }

    public void setInquiryStatus(String inquiryStatus) {
        InquiryStatus = inquiryStatus;
    }

    /**
     * Here and in the setters below, the parameter has the same name as the field, so this. is
     * what directs the write to the field; without it the parameter would be assigned to itself
     * and the field would keep its old value.
     */
    public void setTakeSeeCount(int TakeSeeCount){
        this.TakeSeeCount = TakeSeeCount;
    }
    /**
     * Returns 0 both when zero visits were recorded and when the value was never set, since an int
     * field has no unset state.
     */
    public int getTakeSeeCount(){
        return this.TakeSeeCount;
    }

    public void setReserveCount(int ReserveCount){
        this.ReserveCount = ReserveCount;
    }
    public int getReserveCount(){
        return this.ReserveCount;
    }

    public void setInquiryTradeType(String InquiryTradeType){
        this.InquiryTradeType = InquiryTradeType;
    }
    public String getInquiryTradeType(){
        return this.InquiryTradeType;
    }

    public void setHouseType(String HouseType){
        this.HouseType = HouseType;
    }
    public String getHouseType(){
        return this.HouseType;
    }

    /**
     * Area, floor, prices and similar figures are kept as text, so a range such as 22000-22500
     * stays one unparsed string; any numeric comparison has to parse it first.
     */
    public void setArea(String Area){
        this.Area = Area;
    }
    public String getArea(){
        return this.Area;
    }

    public void setHouseDirection(String HouseDirection){
        this.HouseDirection = HouseDirection;
    }
    public String getHouseDirection(){
        return this.HouseDirection;
    }

    public void setRoomType(String RoomType){
        this.RoomType = RoomType;
    }
    public String getRoomType(){
        return this.RoomType;
    }

    public void setHouseFloor(String HouseFloor){
        this.HouseFloor = HouseFloor;
    }
    public String getHouseFloor(){
        return this.HouseFloor;
    }

    public void setInquiryPaymentType(String InquiryPaymentType){
        this.InquiryPaymentType = InquiryPaymentType;
    }
    public String getInquiryPaymentType(){
        return this.InquiryPaymentType;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list show through getContacts. The field shares its name with the Contacts element
     * type, but inside List<Contacts> the name still resolves to the type because it stands in a
     * type position.
     */
    public void setContacts(List<Contacts> Contacts){
        this.Contacts = Contacts;
    }
    /**
     * Returns the same list object that was set, or null; callers that add or remove entries
     * change this bean's contents.
     */
    public List<Contacts> getContacts(){
        return this.Contacts;
    }

    public void setTargetEstates(String TargetEstates){
        this.TargetEstates = TargetEstates;
    }
    public String getTargetEstates(){
        return this.TargetEstates;
    }

    public void setEmergency(String Emergency){
        this.Emergency = Emergency;
    }
    public String getEmergency(){
        return this.Emergency;
    }

    public void setFamilySize(String FamilySize){
        this.FamilySize = FamilySize;
    }
    public String getFamilySize(){
        return this.FamilySize;
    }

    public void setTransportations(String Transportations){
        this.Transportations = Transportations;
    }
    public String getTransportations(){
        return this.Transportations;
    }

    public void setPayCommissionType(String PayCommissionType){
        this.PayCommissionType = PayCommissionType;
    }
    public String getPayCommissionType(){
        return this.PayCommissionType;
    }

    public void setPropertyType(String PropertyType){
        this.PropertyType = PropertyType;
    }
    public String getPropertyType(){
        return this.PropertyType;
    }

    public void setRentExpireString(String RentExpireString){
        this.RentExpireString = RentExpireString;
    }
    public String getRentExpireString(){
        return this.RentExpireString;
    }

    public void setDecorationSituation(String DecorationSituation){
        this.DecorationSituation = DecorationSituation;
    }
    public String getDecorationSituation(){
        return this.DecorationSituation;
    }

    public void setInquirySource(String InquirySource){
        this.InquirySource = InquirySource;
    }
    public String getInquirySource(){
        return this.InquirySource;
    }

    public void setSalePrice(String SalePrice){
        this.SalePrice = SalePrice;
    }
    public String getSalePrice(){
        return this.SalePrice;
    }

    public void setRentPrice(String RentPrice){
        this.RentPrice = RentPrice;
    }
    public String getRentPrice(){
        return this.RentPrice;
    }

    public void setBuyReason(String BuyReason){
        this.BuyReason = BuyReason;
    }
    public String getBuyReason(){
        return this.BuyReason;
    }

    public void setPropertyUsage(String PropertyUsage){
        this.PropertyUsage = PropertyUsage;
    }
    public String getPropertyUsage(){
        return this.PropertyUsage;
    }

    /**
     * Holds only an id; the display name is kept separately in ChiefName, and setting one does not
     * fill the other.
     */
    public void setChiefKeyId(String ChiefKeyId){
        this.ChiefKeyId = ChiefKeyId;
    }
    public String getChiefKeyId(){
        return this.ChiefKeyId;
    }

    public void setChiefDeptKeyId(String ChiefDeptKeyId){
        this.ChiefDeptKeyId = ChiefDeptKeyId;
    }
    public String getChiefDeptKeyId(){
        return this.ChiefDeptKeyId;
    }

    public void setRemark(String Remark){
        this.Remark = Remark;
    }
    public String getRemark(){
        return this.Remark;
    }

    /**
     * Same reference handling as setContacts: the tag list is kept without copying.
     */
    public void setInquiryTags(List<InquiryTags> InquiryTags){
        this.InquiryTags = InquiryTags;
    }
    public List<InquiryTags> getInquiryTags(){
        return this.InquiryTags;
    }

    public void setBuyHouseCount(String BuyHouseCount){
        this.BuyHouseCount = BuyHouseCount;
    }
    public String getBuyHouseCount(){
        return this.BuyHouseCount;
    }

    public void setCustomerLevel(String CustomerLevel){
        this.CustomerLevel = CustomerLevel;
    }
    public String getCustomerLevel(){
        return this.CustomerLevel;
    }

    public void setDistricts(String Districts){
        this.Districts = Districts;
    }
    public String getDistricts(){
        return this.Districts;
    }

    public String getChiefName() {
        return ChiefName;
    }

    public void setChiefName(String chiefName) {
        ChiefName = chiefName;
    }

    /**
     * The follow-up model is stored by reference; the bean never creates one, so
     * getNewestFollowModel returns null until this is called.
     */
    public void setNewestFollowModel(NewestFollowModel NewestFollowModel){
        this.NewestFollowModel = NewestFollowModel;
    }
    public NewestFollowModel getNewestFollowModel(){
        return this.NewestFollowModel;
    }

    /**
     * Flag is a primitive boolean, so a bean on which it was never set reads false,
     * indistinguishable from an explicit false.
     */
    public void setFlag(boolean Flag){
        this.Flag = Flag;
    }
    public boolean getFlag(){
        return this.Flag;
    }

    public void setErrorMsg(String ErrorMsg){
        this.ErrorMsg = ErrorMsg;
    }
    public String getErrorMsg(){
        return this.ErrorMsg;
    }

    /**
     * Run time is stored as text exactly as given; nothing here measures or formats it.
     */
    public void setRunTime(String RunTime){
        this.RunTime = RunTime;
    }
    public String getRunTime(){
        return this.RunTime;
    }



}
