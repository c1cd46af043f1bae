/*
 * Holds one staff member's number, name, city code, title, department, mobile number, photo URL
 * and an int Vip value, all with plain accessors; EstReply nests it as ReplyStaff.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class EstStaff {

    private String StaffNo;
    private String CnName;
    private String CityCode;
    private String Title;
    private String Department;
    /**
     * Kept as a string, so leading zeros and a leading plus sign survive decoding.
     */
    private String Mobile;
    private String StaffImgUrl;
    /**
     * An int rather than a boolean, so it reads 0 when absent, and the setter accepts any value
     * without a range check.
     */
    private int Vip;

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getCnName() {
        return CnName;
    }

    public void setCnName(String cnName) {
        CnName = cnName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getStaffImgUrl() {
        return StaffImgUrl;
    }

    public void setStaffImgUrl(String staffImgUrl) {
        StaffImgUrl = staffImgUrl;
    }

    public int getVip() {
        return Vip;
    }

    public void setVip(int vip) {
        Vip = vip;
    }
}
