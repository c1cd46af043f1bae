/*
 * Holds one ranked row made of an employee name, an employee number, a department name and a
 * performance amount.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PerformanceTopModel {

    private String EmployeeName;
    /**
     * The number is kept as a string, so leading zeros or non-digit characters survive unchanged.
     */
    private String EmployeeNo;
    private String DeptName;
    /**
     * This is a double that defaults to 0.0 when unset. Sorting rows by it is left to callers.
     */
    private double Performance;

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

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public double getPerformance() {
        return Performance;
    }

    public void setPerformance(double Performance) {
        this.Performance = Performance;
    }
}
