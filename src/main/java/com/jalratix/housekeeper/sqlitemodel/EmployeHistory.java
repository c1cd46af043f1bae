/*
 * LitePal row remembering one employee choice with department key and name, a mobile number,
 * employee name and key, and the local time it was saved. The fields are plain values with no
 * checks or defaults.
 */
package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

public class EmployeHistory extends DataSupport {

    /**
     * 部门编码
     */
    private String DepartmentKeyId;
    /**
     * 部门名称
     */
    private String DepartmentName;
    /**
     * Stored as text, so leading zeros or a plus sign are kept as given.
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    /**
     * Declared mid-class but persisted like the other fields; null until set.
     */
    private Date saveDate;

    public Date getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

    /**
     * 客源员工名称
     */
    private String ResultName;

    /**
     * 员工编码
     */
    private String ResultKeyId;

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
