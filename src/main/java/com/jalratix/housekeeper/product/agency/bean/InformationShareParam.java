/*
 * Request parameters for sharing an article: the article id, the sharing employee's key id,
 * number, name and department, and a mobile-request flag. Each camel-case field is bound by
 * @SerializedName to a capitalised JSON key, so Gson writes and reads ArticleId, EmployeeKeyId and
 * so on whatever the Java field is called.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

public class InformationShareParam {

    /**
     * 文章id.
     */
    @SerializedName(value = "ArticleId")
    private String articleId;
    /**
     * 员工关键字.
     */
    @SerializedName(value = "EmployeeKeyId")
    private String employeeKeyId;
    /**
     * 员工工号.
     */
    @SerializedName(value = "EmployeeNo")
    private String employeeNo;
    /**
     * 员工姓名.
     */
    @SerializedName(value = "EmployeeName")
    private String employeeName;
    /**
     * 员工部门关键字.
     */
    @SerializedName(value = "EmployeeDeptKeyId")
    private String employeeDeptKeyId;
    /**
     * 员工部门名称.
     */
    @SerializedName(value = "EmployeeDeptName")
    private String employeeDeptName;
    /**
     * 判断请求是否来自移动端，移动端设置为true.
     */
    @SerializedName(value = "IsMobileRequest")
    private Boolean isMobileRequest;

    /**
     * Each getter and setter reads or writes its field directly, with no validation or trimming.
     */
    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getEmployeeKeyId() {
        return employeeKeyId;
    }

    public void setEmployeeKeyId(String employeeKeyId) {
        this.employeeKeyId = employeeKeyId;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeDeptKeyId() {
        return employeeDeptKeyId;
    }

    public void setEmployeeDeptKeyId(String employeeDeptKeyId) {
        this.employeeDeptKeyId = employeeDeptKeyId;
    }

    public String getEmployeeDeptName() {
        return employeeDeptName;
    }

    public void setEmployeeDeptName(String employeeDeptName) {
        this.employeeDeptName = employeeDeptName;
    }

    /**
     * Returns the boxed Boolean, which is null until set. With Gson's default settings a null
     * field is left out of the JSON rather than written as false.
     */
    public Boolean getMobileRequest() {
        return isMobileRequest;
    }

    public void setMobileRequest(Boolean mobileRequest) {
        isMobileRequest = mobileRequest;
    }
}
