/*
 * Holds one check-in record: employee name, department name, address and time, all kept as plain
 * strings with no logic.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class SignModel {

    private String EmployeeName;
    private String CheckInAddress;
    private String EmployeeDeptName;
    /**
     * Kept as raw text; no time format is parsed or enforced here.
     */
    private String CheckInTime;

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getCheckInAddress() {
        return CheckInAddress;
    }

    public void setCheckInAddress(String checkInAddress) {
        CheckInAddress = checkInAddress;
    }

    public String getEmployeeDeptName() {
        return EmployeeDeptName;
    }

    public void setEmployeeDeptName(String employeeDeptName) {
        EmployeeDeptName = employeeDeptName;
    }

    public String getCheckInTime() {
        return CheckInTime;
    }

    public void setCheckInTime(String checkInTime) {
        CheckInTime = checkInTime;
    }
}
