package com.jalratix.housekeeper.product.agency.bean.v2;

/**
 * Logged-in user and department details. Ids are Strings; LoginType and RequestSourceType are
 * plain ints with no range enforced here.
 */
public class Identify {
	
	private String UserKeyId;
	private String UserName;
	private String DepartmentKeyId;
	private String DepartmentNo;
	private String DepartmentName;
	private String CorporationKeyId;
	private String CityKeyId;
	private int LoginType;
	private String UserNo;
	private String UserPhone;
	private String RoleName;
	private String PhotoPath;
	private String RoleId;
	private int RequestSourceType;
	/**
	 * Boolean switch read through isCentaBoxSwitch, unlike the get-style accessors around it.
	 */
	private boolean CentaBoxSwitch;
	/**
	 * Counter stored as given, so negative or zero values pass through unchanged.
	 */
	private int OtherPublicMobileCount;
	private int OtherPublicTransferCount;
	
	
	/**
	 * @return the userKeyId
	 */
	public String getUserKeyId() {
		return UserKeyId;
	}

	
	/**
	 * @param userKeyId the userKeyId to set
	 */
	public void setUserKeyId(String userKeyId) {
		UserKeyId = userKeyId;
	}

	
	/**
	 * @return the userName
	 */
	public String getUserName() {
		return UserName;
	}

	
	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		UserName = userName;
	}

	
	/**
	 * @return the departmentKeyId
	 */
	public String getDepartmentKeyId() {
		return DepartmentKeyId;
	}

	
	/**
	 * @param departmentKeyId the departmentKeyId to set
	 */
	public void setDepartmentKeyId(String departmentKeyId) {
		DepartmentKeyId = departmentKeyId;
	}

	
	/**
	 * @return the departmentNo
	 */
	public String getDepartmentNo() {
		return DepartmentNo;
	}

	
	/**
	 * @param departmentNo the departmentNo to set
	 */
	public void setDepartmentNo(String departmentNo) {
		DepartmentNo = departmentNo;
	}

	
	/**
	 * @return the departmentName
	 */
	public String getDepartmentName() {
		return DepartmentName;
	}

	
	/**
	 * @param departmentName the departmentName to set
	 */
	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}

	
	/**
	 * @return the corporationKeyId
	 */
	public String getCorporationKeyId() {
		return CorporationKeyId;
	}

	
	/**
	 * @param corporationKeyId the corporationKeyId to set
	 */
	public void setCorporationKeyId(String corporationKeyId) {
		CorporationKeyId = corporationKeyId;
	}

	
	/**
	 * @return the cityKeyId
	 */
	public String getCityKeyId() {
		return CityKeyId;
	}

	
	/**
	 * @param cityKeyId the cityKeyId to set
	 */
	public void setCityKeyId(String cityKeyId) {
		CityKeyId = cityKeyId;
	}

	
	/**
	 * @return the loginType
	 */
	public int getLoginType() {
		return LoginType;
	}

	
	/**
	 * @param loginType the loginType to set
	 */
	public void setLoginType(int loginType) {
		LoginType = loginType;
	}

	
	/**
	 * @return the userNo
	 */
	public String getUserNo() {
		return UserNo;
	}

	
	/**
	 * @param userNo the userNo to set
	 */
	public void setUserNo(String userNo) {
		UserNo = userNo;
	}

	
	/**
	 * @return the userPhone
	 */
	public String getUserPhone() {
		return UserPhone;
	}

	
	/**
	 * @param userPhone the userPhone to set
	 */
	public void setUserPhone(String userPhone) {
		UserPhone = userPhone;
	}

	
	/**
	 * @return the roleName
	 */
	public String getRoleName() {
		return RoleName;
	}

	
	/**
	 * @param roleName the roleName to set
	 */
	public void setRoleName(String roleName) {
		RoleName = roleName;
	}

	
	/**
	 * @return the photoPath
	 */
	public String getPhotoPath() {
		return PhotoPath;
	}

	
	/**
	 * @param photoPath the photoPath to set
	 */
	public void setPhotoPath(String photoPath) {
		PhotoPath = photoPath;
	}

	
	/**
	 * @return the roleId
	 */
	public String getRoleId() {
		return RoleId;
	}

	
	/**
	 * @param roleId the roleId to set
	 */
	public void setRoleId(String roleId) {
		RoleId = roleId;
	}

	
	/**
	 * @return the requestSourceType
	 */
	public int getRequestSourceType() {
		return RequestSourceType;
	}

	
	/**
	 * @param requestSourceType the requestSourceType to set
	 */
	public void setRequestSourceType(int requestSourceType) {
		RequestSourceType = requestSourceType;
	}

	
	/**
	 * @return the centaBoxSwitch
	 */
	public boolean isCentaBoxSwitch() {
		return CentaBoxSwitch;
	}

	
	/**
	 * @param centaBoxSwitch the centaBoxSwitch to set
	 */
	public void setCentaBoxSwitch(boolean centaBoxSwitch) {
		CentaBoxSwitch = centaBoxSwitch;
	}

	
	/**
	 * @return the otherPublicMobileCount
	 */
	public int getOtherPublicMobileCount() {
		return OtherPublicMobileCount;
	}

	
	/**
	 * @param otherPublicMobileCount the otherPublicMobileCount to set
	 */
	public void setOtherPublicMobileCount(int otherPublicMobileCount) {
		OtherPublicMobileCount = otherPublicMobileCount;
	}

	
	/**
	 * @return the otherPublicTransferCount
	 */
	public int getOtherPublicTransferCount() {
		return OtherPublicTransferCount;
	}

	
	/**
	 * @param otherPublicTransferCount the otherPublicTransferCount to set
	 */
	public void setOtherPublicTransferCount(int otherPublicTransferCount) {
		OtherPublicTransferCount = otherPublicTransferCount;
	}

}
