/*
 * Carries the same user-or-department fields as UserDepartmentDataModel except Mobile, but as a
 * Serializable subclass of AgencyBean. Each getter and setter only reads or writes one field.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

public class UserDepartmentDatas extends AgencyBean implements Serializable {

    /**
     * UserOrDepart : 0
     * DepartmentKeyId : 0
     * DepartmentName :
     * ResultName :
     * ResultKeyId :
     */
    private int UserOrDepart;
    /**
     * Stored as a String, so the sample value 0 above is text rather than an int, and it stays
     * null until set.
     */
    private String DepartmentKeyId;
    private String DepartmentName;

    /**
     * ResultName and ResultKeyId both start as null, and neither setter checks or rejects null or
     * empty input.
     */
    private String ResultName;
    private String ResultKeyId;

    public int getUserOrDepart() {
        return UserOrDepart;
    }

    public void setUserOrDepart(int userOrDepart) {
        UserOrDepart = userOrDepart;
    }

    public String getDepartmentKeyId() {
        return DepartmentKeyId;
    }

    public void setDepartmentKeyId(String departmentKeyId) {
        DepartmentKeyId = departmentKeyId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getResultName() {
        return ResultName;
    }

    public void setResultName(String resultName) {
        ResultName = resultName;
    }

    public String getResultKeyId() {
        return ResultKeyId;
    }

    public void setResultKeyId(String resultKeyId) {
        ResultKeyId = resultKeyId;
    }
}
