/*
 * Describes one change entry for an employee: its own KeyId, the employee's key and name, the
 * department's key and name, a creation time and a request source type. All are strings with plain
 * accessors and no defaults, so each getter returns null until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class EmployeeChangedInfoBean {

    private String KeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    private String EmployeeKeyId;

    public String getEmployeeKeyId() {
        return EmployeeKeyId;
    }

    public void setEmployeeKeyId(String employeeKeyId) {
        EmployeeKeyId = employeeKeyId;
    }

    private String EmployeeName;

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    private String EmployeeDeptKeyId;

    public String getEmployeeDeptKeyId() {
        return EmployeeDeptKeyId;
    }

    public void setEmployeeDeptKeyId(String employeeDeptKeyId) {
        EmployeeDeptKeyId = employeeDeptKeyId;
    }

    private String EmployeeDeptName;

    public String getEmployeeDeptName() {
        return EmployeeDeptName;
    }

    public void setEmployeeDeptName(String employeeDeptName) {
        EmployeeDeptName = employeeDeptName;
    }

    /**
     * CreateTime is a raw string; nothing here parses it or orders entries by it.
     */
    private String CreateTime;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * Free text; this class does not check which values it may take.
     */
    private String RequestSourceType;

    public String getRequestSourceType() {
        return RequestSourceType;
    }

    public void setRequestSourceType(String requestSourceType) {
        RequestSourceType = requestSourceType;
    }
}
