/*
 * Holds one project report: customer, project, acceptance contact, creator and department details,
 * plus the expected visit time and the creation time. Setters store values as given, so a field
 * may hold null. Six getters replace such values before returning them. Three use an inline
 * StringUtil.isNullOrEmpty test that returns the literal empty string, and three wrap the field in
 * StringUtil.nullToEmpty. The remaining getters return the field exactly as stored, so callers
 * must still handle null there.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.util.StringUtil;

public class ProjectReports {

    private String KeyId;
    private String InquiryKeyId;
    private String CustomerName;
    private String CustomerMobile;
    private String CustomerTel;
    private String ProjectKeyId;
    private String ProjectName;
    private String AcceptanceName;
    private String AcceptanceMobile;
    private String CreateUserDeptName;
    private String PreVisitTime;
    private String CreateUser;
    private String CreateTime;

    private String CreateUserMobile;    //经纪人手机号
    private String CreateUserDeptCheif; //部门主管姓名
    private String CreateUserDeptMobile;//部门手机号

    public String getCreateUserMobile() {
        return CreateUserMobile;
    }

    public void setCreateUserMobile(String createUserMobile) {
        CreateUserMobile = createUserMobile;
    }

    public String getCreateUserDeptCheif() {
        // When StringUtil.isNullOrEmpty holds for the stored chief name, the empty string literal
        // is returned in its place. Otherwise the stored value is returned unchanged.
        if (StringUtil.isNullOrEmpty(CreateUserDeptCheif)) {
            return "";
        }
        return CreateUserDeptCheif;
    }

    public void setCreateUserDeptCheif(String createUserDeptCheif) {
        CreateUserDeptCheif = createUserDeptCheif;
    }

    public String getCreateUserDeptMobile() {
        // Applies the same substitution as the chief's name: if the isNullOrEmpty test passes, the
        // literal empty string is returned.
        if (StringUtil.isNullOrEmpty(CreateUserDeptMobile)) {
            return "";
        }
        return CreateUserDeptMobile;
    }

    public void setCreateUserDeptMobile(String createUserDeptMobile) {
        CreateUserDeptMobile = createUserDeptMobile;
    }


    /**
     * Kept as text exactly as set; no date parsing happens here.
     */
    public String getPreVisitTime() {
        return PreVisitTime;
    }

    public void setPreVisitTime(String preVisitTime) {
        PreVisitTime = preVisitTime;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getInquiryKeyId() {
        return InquiryKeyId;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        InquiryKeyId = inquiryKeyId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerMobile() {
        // Among the customer fields, only the mobile gets this substitution. getCustomerName and
        // getCustomerTel return their fields as stored, so either may be null.
        if (StringUtil.isNullOrEmpty(CustomerMobile)) {
            return "";
        }

        return CustomerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        CustomerMobile = customerMobile;
    }

    public String getCustomerTel() {
        return CustomerTel;
    }

    public void setCustomerTel(String customerTel) {
        CustomerTel = customerTel;
    }

    public String getProjectKeyId() {
        return ProjectKeyId;
    }

    public void setProjectKeyId(String projectKeyId) {
        ProjectKeyId = projectKeyId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getAcceptanceName() {
        // Unlike the three inline tests above, this getter delegates to StringUtil.nullToEmpty.
        // getAcceptanceMobile below has no such wrapping.
        return StringUtil.nullToEmpty(AcceptanceName);
    }

    public void setAcceptanceName(String acceptanceName) {
        AcceptanceName = acceptanceName;
    }

    public String getAcceptanceMobile() {
        return AcceptanceMobile;
    }

    public void setAcceptanceMobile(String acceptanceMobile) {
        AcceptanceMobile = acceptanceMobile;
    }

    public String getCreateUserDeptName() {
        // Wrapped in StringUtil.nullToEmpty, like AcceptanceName.
        return StringUtil.nullToEmpty(CreateUserDeptName);
    }

    public void setCreateUserDeptName(String createUserDeptName) {
        CreateUserDeptName = createUserDeptName;
    }


    public String getCreateUser() {
        // Uses the same nullToEmpty wrapping, while getCreateTime below returns its field
        // unwrapped.
        return StringUtil.nullToEmpty(CreateUser);
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
