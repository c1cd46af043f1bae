package com.jalratix.housekeeper.product.agency.dascom.api;

/**
 * Request body for ReceiveNumberApi: the number to be called, the property and phone record it
 * belongs to, and the calling staff member and department. Fields left unset go out as null.
 */
public class ReceiveBodyParam {

    /**
     * There are only setters, so each field is read only when the body is serialized.
     */
    private String calledNumber;
    private String propertyID;
    private String phoneID;
    private String propertyNo;
    private String deptID;
    private String empID;

    public void setCalledNumber(String calledNumber) {
        this.calledNumber = calledNumber;
    }

    public void setPropertyID(String propertyID) {
        this.propertyID = propertyID;
    }

    public void setPhoneID(String phoneID) {
        this.phoneID = phoneID;
    }

    public void setPropertyNo(String propertyNo) {
        this.propertyNo = propertyNo;
    }

    public void setDeptID(String deptID) {
        this.deptID = deptID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }
}
