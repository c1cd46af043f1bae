/*
 * Plain data holder with a getter and setter per field and no other logic. String fields start as
 * empty strings, list fields start as null, the four price fields start as boxed null, and
 * FollowType and IsMobileRequest start at 0 and false. The getters hand back the stored
 * references, so a caller that changes a returned list changes this object's state. Two fields
 * have extra accessors: the rent and sale prices each have a primitive and a boxed setter, and
 * IsMobileRequest can be reached through two getter and setter pairs.
 */
package com.jalratix.housekeeper.product.agency.api;

import java.util.List;

/**
 * 添加跟进api
 * 输入参数类 AddFollowModel
 */

public class AddFollowModel {
    /**
     * Null until setTrustorKeyIdList is called, unlike the String fields, which default to an
     * empty string; code that reads it must allow for null.
     */
    private List<String> TrustorKeyIdList;// 委托人关键字List 或添加委托人排序号

    // 委托人排序号
    private List<String> NewAddTrustorSortNum;

    /**
     * The empty-string defaults on this and the other String fields mean getters return "" rather
     * than null until a setter runs, unless a setter is passed null.
     */
    private String PropertyKeyId = "";// 	房源关键字
    /**
     * Primitive int, so an unset follow type reads as 0 and can't be told apart from a real 0.
     */
    private int FollowType;// 跟进类型
    private String MobileAttribution = "";
    private String FollowContent = "";// 跟进内容
    private String Mobile = "";// 手机
    private String TrustorName = "";// 委托人名称
    private String TrustorTypeKeyId = "";// 委托人类型关键字
    private String TrustorGenderKeyId = "";// 委托人性别关键字
    private String TrustorRemark = "";// 委托备注
    private String telphone1 = "";// 电话1
    private String telphone2 = "";// 电话2
    private String telphone3 = "";// 电话3
    private String TrustType = "";//	委托类型
    private String OpeningType = "";// 开盘类型
    private String OpeningPersonName = "";// 开盘人员名称
    private String OpeningDepName = "";// 开盘人员部门名称
    private List<String> ContactsName;// 已选联系人列表
    private List<String> InformDepartsName;// 已选知会部门列表
    /**
     * Boxed so that "no price" is null and not 0.0. Only the getters for RentPrice and SalePrice
     * turn that null into NaN; RentPer and SalePer come back as null.
     */
    private Double RentPrice = null;// 委托租价
    private Double RentPer = null;// 最低租金
    private Double SalePrice = null;// 委托售价
    private Double SalePer = null;// 最低售价
    /**
     * Shared by isMobileRequest/setMobileRequest and isIsMobileRequest/setIsMobileRequest, so a
     * write through either setter is seen by both getters; defaults to false.
     */
    private boolean IsMobileRequest;// 是否移动端请求
    private List<String> MsgUserKeyIds;// 已选联系人ID列表
    private List<String> MsgDeptKeyIds;// 已选部门ID列表

    private String MsgTime = "";// 消息处理时间
    private String KeyId = "";// 消息关键字

    private String OpeningPersonKeyId = "";// 开盘人员关键字
    private String OpeningDepKeyId = "";// 开盘人员部门关键字

    private String TargetDepartmentKeyId = "";// 委托接收人部门关键字
    private String TargetUserKeyId = "";// 委托接收人关键字

    public String getMobileAttribution() {
        return MobileAttribution;
    }

    public void setMobileAttribution(String mobileAttribution) {
        MobileAttribution = mobileAttribution;
    }

    public List<String> getTrustorKeyIdList() {
        return TrustorKeyIdList;
    }

    public void setTrustorKeyIdList(List<String> trustorKeyIdList) {
        TrustorKeyIdList = trustorKeyIdList;
    }

    public List<String> getNewAddTrustorSortNum() {
        return NewAddTrustorSortNum;
    }

    public void setNewAddTrustorSortNum(List<String> newAddTrustorSortNum) {
        NewAddTrustorSortNum = newAddTrustorSortNum;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public int getFollowType() {
        return FollowType;
    }

    public void setFollowType(int followType) {
        FollowType = followType;
    }

    public String getFollowContent() {
        return FollowContent;
    }

    public void setFollowContent(String followContent) {
        FollowContent = followContent;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getTrustorName() {
        return TrustorName;
    }

    public void setTrustorName(String trustorName) {
        TrustorName = trustorName;
    }

    public String getTrustorTypeKeyId() {
        return TrustorTypeKeyId;
    }

    public void setTrustorTypeKeyId(String trustorTypeKeyId) {
        TrustorTypeKeyId = trustorTypeKeyId;
    }

    public String getTrustorGenderKeyId() {
        return TrustorGenderKeyId;
    }

    public void setTrustorGenderKeyId(String trustorGenderKeyId) {
        TrustorGenderKeyId = trustorGenderKeyId;
    }

    public String getTrustorRemark() {
        return TrustorRemark;
    }

    public void setTrustorRemark(String trustorRemark) {
        TrustorRemark = trustorRemark;
    }

    public String getTelphone1() {
        return telphone1;
    }

    public void setTelphone1(String telphone1) {
        this.telphone1 = telphone1;
    }

    public String getTelphone2() {
        return telphone2;
    }

    public void setTelphone2(String telphone2) {
        this.telphone2 = telphone2;
    }

    public String getTelphone3() {
        return telphone3;
    }

    public void setTelphone3(String telphone3) {
        this.telphone3 = telphone3;
    }

    public String getTrustType() {
        return TrustType;
    }

    public void setTrustType(String trustType) {
        TrustType = trustType;
    }

    public String getOpeningType() {
        return OpeningType;
    }

    public void setOpeningType(String openingType) {
        OpeningType = openingType;
    }

    public String getOpeningPersonName() {
        return OpeningPersonName;
    }

    public void setOpeningPersonName(String openingPersonName) {
        OpeningPersonName = openingPersonName;
    }

    public String getOpeningDepName() {
        return OpeningDepName;
    }

    public void setOpeningDepName(String openingDepName) {
        OpeningDepName = openingDepName;
    }

    /**
     * Unboxes into a primitive double, returning Double.NaN when no rent price is set, e.g. a
     * fresh model gives NaN. Test it with Double.isNaN, because NaN == NaN is false.
     */
    public double getRentPrice() {
        return RentPrice == null ? Double.NaN : RentPrice;
    }

    /**
     * Takes a primitive, so it can't clear the price; a call like setRentPrice(5.0) picks this
     * overload and autoboxes into the field.
     */
    public void setRentPrice(double rentPrice) {
        RentPrice = rentPrice;
    }

    public double getSalePrice() {
        return SalePrice == null ? Double.NaN : SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    /**
     * Boxed overload; it is the only way to put RentPrice back to null, and a literal null
     * argument resolves here because the primitive overload can't accept null.
     */
    public void setRentPrice(Double rentPrice) {
        RentPrice = rentPrice;
    }

    /**
     * Returns the boxed value as is, null when unset, unlike getRentPrice, which maps null to NaN.
     */
    public Double getRentPer() {
        return RentPer;
    }

    public void setRentPer(Double rentPer) {
        RentPer = rentPer;
    }

    /**
     * Boxed counterpart of setSalePrice(double); setSalePrice(null) resolves here and clears the
     * price, after which getSalePrice returns NaN.
     */
    public void setSalePrice(Double salePrice) {
        SalePrice = salePrice;
    }

    public Double getSalePer() {
        return SalePer;
    }

    public void setSalePer(Double salePer) {
        SalePer = salePer;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    public String getOpeningPersonKeyId() {
        return OpeningPersonKeyId;
    }

    public void setOpeningPersonKeyId(String openingPersonKeyId) {
        OpeningPersonKeyId = openingPersonKeyId;
    }

    public String getOpeningDepKeyId() {
        return OpeningDepKeyId;
    }

    public void setOpeningDepKeyId(String openingDepKeyId) {
        OpeningDepKeyId = openingDepKeyId;
    }

    public String getTargetDepartmentKeyId() {
        return TargetDepartmentKeyId;
    }

    public void setTargetDepartmentKeyId(String targetDepartmentKeyId) {
        TargetDepartmentKeyId = targetDepartmentKeyId;
    }

    public String getTargetUserKeyId() {
        return TargetUserKeyId;
    }

    public void setTargetUserKeyId(String targetUserKeyId) {
        TargetUserKeyId = targetUserKeyId;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public void setMsgTime(String msgTime) {
        MsgTime = msgTime;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    /**
     * Second getter for the same field that isMobileRequest reads; both always return the same
     * value.
     */
    public boolean isIsMobileRequest() {
        return IsMobileRequest;
    }

    /**
     * Writes the same field as setMobileRequest, so whichever setter runs last wins.
     */
    public void setIsMobileRequest(boolean isMobileRequest) {
        IsMobileRequest = isMobileRequest;
    }

    public List<String> getContactsName() {
        return ContactsName;
    }

    public void setContactsName(List<String> contactsName) {
        ContactsName = contactsName;
    }

    public List<String> getInformDepartsName() {
        return InformDepartsName;
    }

    public void setInformDepartsName(List<String> informDepartsName) {
        InformDepartsName = informDepartsName;
    }

    public List<String> getMsgUserKeyIds() {
        return MsgUserKeyIds;
    }

    public void setMsgUserKeyIds(List<String> msgUserKeyIds) {
        MsgUserKeyIds = msgUserKeyIds;
    }

    public List<String> getMsgDeptKeyIds() {
        return MsgDeptKeyIds;
    }

    public void setMsgDeptKeyIds(List<String> msgDeptKeyIds) {
        MsgDeptKeyIds = msgDeptKeyIds;
    }
}
