/*
 * Holds one entrust record as flat fields: the property key and entrust type, sign and create user
 * and department keys with their times, corporation and city keys, an audit state, date and
 * person, its own KeyId, a mobile-request flag and an attachment list. Each field is reached only
 * through a matching getter and setter, with no checks or derived values.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddEntrustBO {

    // 房源KeyId
    private String PropertyKeyId;
    // 委托类型
    private int PropertyEntrustType;
    /**
     * Dates and times here are plain strings; no parsing or format check happens, so whatever text
     * is set is what a serializer writes out.
     */
    private String SignDate;
    private String SignUserKeyId;
    private String SignUserName;
    private String SignDeptKeyId;
    private String CreateUserKeyId;
    private String CreateDeptKeyId;
    private String CreateTime;
    private String CorporationKeyId;
    // 城市Id
    private String CityKeyId;
    /**
     * Like the other int fields, starts at 0 and stays 0 unless set, so an unset value and an
     * explicit 0 look the same.
     */
    private int Vsersion;
    // 审核状态
    private int TrustAuditState;
    private String TrustAuditDate;
    private String TrustAuditPersonKeyId;
    private String KeyId;
    /**
     * Defaults to false; unlike AddMeetSeeModel, which initialises its own IsMobileRequest to
     * true, this class leaves it to the caller.
     */
    private boolean IsMobileRequest;
    // 委托附件
    @SerializedName("Attachments")
    private List<EntrustAttachmentBO> Attachments;

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    /**
     * The this qualifier matters in every setter here because each parameter shares its field's
     * name; dropping it would assign the parameter to itself.
     */
    public void setPropertyKeyId(String PropertyKeyId) {
        this.PropertyKeyId = PropertyKeyId;
    }

    public int getPropertyEntrustType() {
        return PropertyEntrustType;
    }

    /**
     * Any int is accepted; no range is checked.
     */
    public void setPropertyEntrustType(int PropertyEntrustType) {
        this.PropertyEntrustType = PropertyEntrustType;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String SignDate) {
        this.SignDate = SignDate;
    }

    public String getSignUserKeyId() {
        return SignUserKeyId;
    }

    public void setSignUserKeyId(String SignUserKeyId) {
        this.SignUserKeyId = SignUserKeyId;
    }

    public String getSignUserName() {
        return SignUserName;
    }

    public void setSignUserName(String SignUserName) {
        this.SignUserName = SignUserName;
    }

    public String getSignDeptKeyId() {
        return SignDeptKeyId;
    }

    public void setSignDeptKeyId(String SignDeptKeyId) {
        this.SignDeptKeyId = SignDeptKeyId;
    }

    public String getCreateUserKeyId() {
        return CreateUserKeyId;
    }

    public void setCreateUserKeyId(String CreateUserKeyId) {
        this.CreateUserKeyId = CreateUserKeyId;
    }

    public String getCreateDeptKeyId() {
        return CreateDeptKeyId;
    }

    public void setCreateDeptKeyId(String CreateDeptKeyId) {
        this.CreateDeptKeyId = CreateDeptKeyId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCorporationKeyId() {
        return CorporationKeyId;
    }

    public void setCorporationKeyId(String CorporationKeyId) {
        this.CorporationKeyId = CorporationKeyId;
    }

    public String getCityKeyId() {
        return CityKeyId;
    }

    public void setCityKeyId(String CityKeyId) {
        this.CityKeyId = CityKeyId;
    }

    public int getVsersion() {
        return Vsersion;
    }

    public void setVsersion(int Vsersion) {
        this.Vsersion = Vsersion;
    }

    public int getTrustAuditState() {
        return TrustAuditState;
    }

    public void setTrustAuditState(int TrustAuditState) {
        this.TrustAuditState = TrustAuditState;
    }

    public String getTrustAuditDate() {
        return TrustAuditDate;
    }

    public void setTrustAuditDate(String TrustAuditDate) {
        this.TrustAuditDate = TrustAuditDate;
    }

    public String getTrustAuditPersonKeyId() {
        return TrustAuditPersonKeyId;
    }

    public void setTrustAuditPersonKeyId(String TrustAuditPersonKeyId) {
        this.TrustAuditPersonKeyId = TrustAuditPersonKeyId;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

    public boolean isIsMobileRequest() {
        return IsMobileRequest;
    }

    public void setIsMobileRequest(boolean IsMobileRequest) {
        this.IsMobileRequest = IsMobileRequest;
    }

    public List<EntrustAttachmentBO> getAttachments() {
        return Attachments;
    }

    /**
     * Stores the list by reference; with Gson's default settings a null list is left out of the
     * JSON, while an empty list is written as an empty array.
     */
    public void setAttachments(List<EntrustAttachmentBO> Attachments) {
        this.Attachments = Attachments;
    }



}
