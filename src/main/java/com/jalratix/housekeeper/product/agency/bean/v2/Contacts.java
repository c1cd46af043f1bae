/*
 * Holds one contact's identity, phone numbers, WeChat number, order, registration details and two
 * application flags, plus a selection flag, as a Serializable value object. Every accessor reads
 * or writes its field directly, without conversion or checks, so null passes through unchanged.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import java.io.Serializable;

public class Contacts implements Serializable {
	
	/**
	 * 联系人主键ID
	 */
	private String			KeyId;
	
	/**
	 * 本地数据 联系人是否被选
	 */
	private boolean			isChecked	= false;
	
	/**
	 * 联系人类型
	 */
	private String			ContactType;
	/**
	 * 联系人名称
	 */
	private String			ContactName;
	/**
	 * 联系人性别
	 */
	private String			Gender;
	/**
	 * 联系人手机
	 */
	private String			Mobile;
	/**
	 * 联系人电话
	 */
	private String			Tel;
	/**
	 * 顺序
	 */
	private int				Seq;
	/**
	 * 申请人员
	 */
	private String			RegPerson;
	/**
	 * 申请部门
	 */
	private String			RegDeparment;
	/**
	 * 创建时间
	 */
	private String			CreateTime;
	/**
	 * 是否用APP申请
	 */
	private int				IsMyRequestRegisterApp;
	
	
	/**
	 * 是否用APP申请
	 */
	private boolean         IsAPP;
	/**
	 * 微信号
	 */
	private String WeChatNo;
	
	
	/**
	 * @return the keyId
	 */
	public String getKeyId() {
		return KeyId;
	}
	
	
	/**
	 * @param keyId the keyId to set
	 */
	public void setKeyId(String keyId) {
		KeyId = keyId;
	}
	
	
	/**
	 * This is the only constructor, so every instance starts from a name, mobile and landline. The
	 * other String fields stay null, and Seq and the int flag stay 0, until their setters run.
	 */
	public Contacts(String contactName, String mobile, String tel) {
		ContactName = contactName;
		Mobile = mobile;
		Tel = tel;
	}
	
	/**
	 * @return the isChecked
	 */
	public boolean isChecked() {
		// Defaults to false, and only setChecked changes it in this class.
		return isChecked;
	}
	
	
	/**
	 * @param isChecked the isChecked to set
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
	public void setContactType(String ContactType) {
		this.ContactType = ContactType;
	}
	
	public String getContactType() {
		return ContactType;
	}
	
	public void setContactName(String ContactName) {
		this.ContactName = ContactName;
	}
	
	public String getContactName() {
		return ContactName;
	}
	
	public void setGender(String Gender) {
		this.Gender = Gender;
	}
	
	public String getGender() {
		return Gender;
	}
	
	public void setMobile(String Mobile) {
		this.Mobile = Mobile;
	}
	
	public String getMobile() {
		return Mobile;
	}
	
	public void setTel(String Tel) {
		this.Tel = Tel;
	}
	
	public String getTel() {
		return Tel;
	}
	
	public void setSeq(int Seq) {
		this.Seq = Seq;
	}
	
	public int getSeq() {
		return Seq;
	}
	
	public void setRegPerson(String RegPerson) {
		this.RegPerson = RegPerson;
	}
	
	public String getRegPerson() {
		return RegPerson;
	}
	
	public void setRegDeparment(String RegDeparment) {
		this.RegDeparment = RegDeparment;
	}
	
	public String getRegDeparment() {
		return RegDeparment;
	}
	
	public void setCreateTime(String CreateTime) {
		this.CreateTime = CreateTime;
	}
	
	public String getCreateTime() {
		return CreateTime;
	}
	
	/**
	 * This int flag is stored apart from the boolean IsAPP below. Setting one never updates the
	 * other, so each must be set on its own.
	 */
	public void setIsMyRequestRegisterApp(int IsMyRequestRegisterApp) {
		this.IsMyRequestRegisterApp = IsMyRequestRegisterApp;
	}
	
	public int getIsMyRequestRegisterApp() {
		return IsMyRequestRegisterApp;
	}
	
	public void setIsAPP(boolean IsAPP) {
		this.IsAPP = IsAPP;
	}
	
	/**
	 * Uses a get prefix rather than is, so its accessor name follows the field name IsAPP.
	 */
	public boolean getIsAPP() {
		return IsAPP;
	}

	public void setWeChatNo(String WeChatNo) {
		this.WeChatNo = WeChatNo;
	}

	public String getWeChatNo() {
		return WeChatNo;
	}
}
