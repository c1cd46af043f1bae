/*
 * Plain holder for eight staff text fields with a get/set pair each. Nothing is validated, and
 * every field stays null until it is set. StaffInfoApi names ChatStaffBean as its result, not this
 * class.
 */
package com.jalratix.centaim.bean;

/**
 * 融云人员信息
 */
public class ChatSatff {

    /**
     * Field names start with capitals and keep that spelling in the accessors. No setter checks or
     * trims its argument, so null or empty values are stored as given.
     */
    private String CityCode;
    private String CnName;
    private String Email;
    private String Title;
    private String DeptName;
    private String Mobile;
    private String DomainAccount;
    private String StaffNo;

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public void setCnName(String CnName) {
        this.CnName = CnName;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setDomainAccount(String DomainAccount) {
        this.DomainAccount = DomainAccount;
    }

    public void setStaffNo(String StaffNo) {
        this.StaffNo = StaffNo;
    }

    public String getCityCode() {
        return CityCode;
    }

    public String getCnName() {
        return CnName;
    }

    public String getEmail() {
        return Email;
    }

    public String getTitle() {
        return Title;
    }

    public String getDeptName() {
        return DeptName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getDomainAccount() {
        return DomainAccount;
    }

    public String getStaffNo() {
        return StaffNo;
    }
}
