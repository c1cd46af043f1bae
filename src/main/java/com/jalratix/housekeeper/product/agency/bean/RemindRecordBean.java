/*
 * Holds one reminder record: employee and department ids and names, a remark, two time strings and
 * an int status. Each accessor only reads or writes its own field.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class RemindRecordBean {

    private String EmployeeKeyId;
    private String EmployeeName;
    private String EmployeeNo;
    private String DeptKeyId;
    private String DeptName;
    private String Remark;
    /**
     * The times are kept as text, and no parsing or ordering is done here.
     */
    private String AlertEventTimes;
    private String CreateTime;
    /**
     * A primitive int, so it reads 0 until set and cannot signal that no value arrived.
     */
    private int AlertEventStatus;

    public String getEmployeeKeyId() {
        return EmployeeKeyId;
    }

    /**
     * The parameter has the field's name, so the this. qualifier is what makes the assignment
     * reach the field. Without it, the parameter would be assigned to itself and the field would
     * stay null. The same holds for every setter here except setAlertEventStatus.
     */
    public void setEmployeeKeyId(String EmployeeKeyId) {
        this.EmployeeKeyId = EmployeeKeyId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String EmployeeName) {
        this.EmployeeName = EmployeeName;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String EmployeeNo) {
        this.EmployeeNo = EmployeeNo;
    }

    public String getDeptKeyId() {
        return DeptKeyId;
    }

    public void setDeptKeyId(String DeptKeyId) {
        this.DeptKeyId = DeptKeyId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getAlertEventTimes() {
        return AlertEventTimes;
    }

    public void setAlertEventTimes(String AlertEventTimes) {
        this.AlertEventTimes = AlertEventTimes;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getAlertEventStatus() {
        return AlertEventStatus;
    }

    public void setAlertEventStatus(int alertEventStatus) {
        AlertEventStatus = alertEventStatus;
    }
}
