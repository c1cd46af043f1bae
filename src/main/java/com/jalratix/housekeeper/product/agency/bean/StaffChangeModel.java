/*
 * Holds one staff change entry: an id, the employee's id, name, department id and name, an
 * operation type, and a mobile flag. Every field is stored as given by its setter, with no logic
 * or validation.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class StaffChangeModel {

    /**
     * 房源人员异动bean
     */


    private String KeyId;
    private String EmployeeKeyId;
    private String EmployeeName;
    private String EmployeeDeptKeyId;
    private String EmployeeDeptName;
    /**
     * A boxed Integer, so it is null until set, and unboxing an unset value throws
     * NullPointerException.
     */
    private Integer OperationType;
    /**
     * A primitive boolean that defaults to false.
     */
    private boolean IsMobileRequest;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getEmployeeKeyId() {
        return EmployeeKeyId;
    }

    public void setEmployeeKeyId(String employeeKeyId) {
        EmployeeKeyId = employeeKeyId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getEmployeeDeptKeyId() {
        return EmployeeDeptKeyId;
    }

    public void setEmployeeDeptKeyId(String employeeDeptKeyId) {
        EmployeeDeptKeyId = employeeDeptKeyId;
    }

    public String getEmployeeDeptName() {
        return EmployeeDeptName;
    }

    public void setEmployeeDeptName(String employeeDeptName) {
        EmployeeDeptName = employeeDeptName;
    }

    public Integer getOperationType() {
        return OperationType;
    }

    public void setOperationType(Integer operationType) {
        OperationType = operationType;
    }

    // always reported as a mobile request, whatever the field holds
    public boolean isMobileRequest() {
        return true;
    }

    /**
     * Writes the field, but isMobileRequest() does not read it back, so only direct field access
     * sees the stored value.
     */
    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }
}
