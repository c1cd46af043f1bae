package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.util.StringUtil;

/**
 * Contact data keyed by ids rather than display text. After setMobile or setTel, the phone fields
 * are never null, but the other fields may be.
 */
public class CustomerContacts {

	private String	ContactTypeKeyId;

	private String	ContactName;

	private String	GenderKeyId;

	private String	Mobile;

	private String	Tel;

	private String ChannelInquiryKeyId;
	
	private String RegPersonKeyId;
	
	private String RegDeparmentKeyId;
	
	private String CreateTime;
	
	private String KeyId;

	/**
	 * 微信号
	 */
	private String WeChatNo;
	
	
	
	/**
	 * @return the contactTypeKeyId
	 */
	public String getContactTypeKeyId() {
		return ContactTypeKeyId;
	}

	
	/**
	 * @param contactTypeKeyId the contactTypeKeyId to set
	 */
	public void setContactTypeKeyId(String contactTypeKeyId) {
		ContactTypeKeyId = contactTypeKeyId;
	}

	
	/**
	 * @return the contactName
	 */
	public String getContactName() {
		return ContactName;
	}

	
	/**
	 * @param contactName the contactName to set
	 */
	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	
	/**
	 * @return the genderKeyId
	 */
	public String getGenderKeyId() {
		return GenderKeyId;
	}

	
	/**
	 * @param genderKeyId the genderKeyId to set
	 */
	public void setGenderKeyId(String genderKeyId) {
		GenderKeyId = genderKeyId;
	}

	
	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return Mobile;
	}

	
	/**
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		// A null or empty mobile is stored as "", so getMobile never returns null once this setter
		// has run. A field that was never set still reads null.
		if(StringUtil.isNullOrEmpty(mobile)){
			Mobile = "";
		}else{
			Mobile = mobile;
		}
		
	}

	
	/**
	 * @return the tel
	 */
	public String getTel() {
		return Tel;
	}

	
	/**
	 * @param tel the tel to set
	 */
	public void setTel(String tel) {
		// Same rule as setMobile: null or empty becomes "", so later string use of getTel needs no
		// null check after a set.
		if(StringUtil.isNullOrEmpty(tel)){
			Tel = "";
		}else{
			Tel = tel;
		}
		
	}

	public String getWeChatNo() {
		return WeChatNo;
	}


	public void setWeChatNo(String weChatNo) {
		WeChatNo = weChatNo;
	}


	/**
	 * @return the channelInquiryKeyId
	 */
	public String getChannelInquiryKeyId() {
		return ChannelInquiryKeyId;
	}

	
	/**
	 * @param channelInquiryKeyId the channelInquiryKeyId to set
	 */
	public void setChannelInquiryKeyId(String channelInquiryKeyId) {
		ChannelInquiryKeyId = channelInquiryKeyId;
	}

	
	/**
	 * @return the regPersonKeyId
	 */
	public String getRegPersonKeyId() {
		return RegPersonKeyId;
	}

	
	/**
	 * @param regPersonKeyId the regPersonKeyId to set
	 */
	public void setRegPersonKeyId(String regPersonKeyId) {
		RegPersonKeyId = regPersonKeyId;
	}

	
	/**
	 * @return the regDeparmentKeyId
	 */
	public String getRegDeparmentKeyId() {
		return RegDeparmentKeyId;
	}

	
	/**
	 * @param regDeparmentKeyId the regDeparmentKeyId to set
	 */
	public void setRegDeparmentKeyId(String regDeparmentKeyId) {
		RegDeparmentKeyId = regDeparmentKeyId;
	}

	
	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return CreateTime;
	}

	
	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	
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
	
	
}
