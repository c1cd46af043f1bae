/*
 * Holds one user-or-department record in six plain fields with paired getters and setters, and can
 * be Java-serialized. Each accessor only reads or writes its own field, so the call order does not
 * matter.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

public class UserDepartmentDataModel implements Serializable {

    /**
     * UserOrDepart : 0
     * DepartmentKeyId : 0
     * DepartmentName :
     * Mobile :
     * ResultName :
     * ResultKeyId :
     */
    private int UserOrDepart;
    /**
     * Key ids are kept as strings even though the sample block shows DepartmentKeyId as 0, so the
     * value is never parsed as a number.
     */
    private String DepartmentKeyId;
    private String DepartmentName;
    /**
     * Only this model has Mobile; UserDepartmentDatas has the same fields without it. Every String
     * field stays null until its setter runs.
     */
    private String Mobile;
    private String ResultName;
    private String ResultKeyId;

    public int getUserOrDepart() {
        return UserOrDepart;
    }

    public void setUserOrDepart(int UserOrDepart) {
        this.UserOrDepart = UserOrDepart;
    }

    public String getDepartmentKeyId() {
        return DepartmentKeyId;
    }

    public void setDepartmentKeyId(String DepartmentKeyId) {
        this.DepartmentKeyId = DepartmentKeyId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getResultName() {
        return ResultName;
    }

    public void setResultName(String ResultName) {
        this.ResultName = ResultName;
    }

    public String getResultKeyId() {
        return ResultKeyId;
    }

    public void setResultKeyId(String ResultKeyId) {
        this.ResultKeyId = ResultKeyId;
    }
}
