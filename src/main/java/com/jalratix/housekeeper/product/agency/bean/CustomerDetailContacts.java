/*
 * Holds one contact entry of a customer detail record, the element type of CustomerDetailBean's
 * Contacts list. Every field but one is a String that Gson fills from the JSON key of the same
 * name; the app-spread flag is the exception.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

public class CustomerDetailContacts {

    //联系人类型
    private String ContactType;
    //联系人名称
    private String ContactName;
    //联系人性别
    private String Gender;
    //联系人手机
    private String Mobile;
    //咨询电话
    private String Tel;
    /**
     * Seq is kept as a String, so sorting contacts by it compares text: "10" sorts before "9"
     * unless the caller parses it.
     */
    private String Seq;
    //房客经纪
    private String RegPerson;
    //房客经纪所在部门
    private String RegDeparment;
    //创建时间
    private String CreateTime;
    /**
     * Gson fills this int from the JSON key "IsMyRequestRegisterApp", not from "isAppSpread"; it
     * stays 0 when the key is missing or null, and the accessors keep the field's own name.
     */
    @SerializedName("IsMyRequestRegisterApp")
    private int isAppSpread;

    public String getContactType() {
        return ContactType;
    }

    public void setContactType(String contactType) {
        ContactType = contactType;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getSeq() {
        return Seq;
    }

    public void setSeq(String seq) {
        Seq = seq;
    }

    public String getRegPerson() {
        return RegPerson;
    }

    public void setRegPerson(String regPerson) {
        RegPerson = regPerson;
    }

    public String getRegDeparment() {
        return RegDeparment;
    }

    public void setRegDeparment(String regDeparment) {
        RegDeparment = regDeparment;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getIsAppSpread() {
        return isAppSpread;
    }

    public void setIsAppSpread(int isAppSpread) {
        this.isAppSpread = isAppSpread;
    }
}
