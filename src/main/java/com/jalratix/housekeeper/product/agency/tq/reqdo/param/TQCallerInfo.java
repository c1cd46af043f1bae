/*
 * Describes the calling side: a numeric platform code plus employee and department ids. The
 * setters return this, so the object can be built in one chained expression before it is set on
 * TQVirtualCallDo.
 */
package com.jalratix.housekeeper.product.agency.tq.reqdo.param;

public class TQCallerInfo {
    private int CallerPlatform;
    private String EmpID;
    private String DeptID;

    public int getCallerPlatform() {
        return CallerPlatform;
    }

    public TQCallerInfo setCallerPlatform(int callerPlatform) {
        CallerPlatform = callerPlatform;
        return this;
    }

    public String getEmpID() {
        return EmpID;
    }

    public TQCallerInfo setEmpID(String empID) {
        EmpID = empID;
        return this;
    }

    public String getDeptID() {
        return DeptID;
    }

    public TQCallerInfo setDeptID(String deptID) {
        DeptID = deptID;
        return this;
    }
}
