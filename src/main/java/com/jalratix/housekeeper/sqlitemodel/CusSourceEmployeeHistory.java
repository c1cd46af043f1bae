/*
 * LitePal row remembering one employee pick for a customer source, with department key and name,
 * employee name and key, and the save time. Unlike the sibling history classes, it declares its
 * own id field with a getter and setter.
 */
package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

public class CusSourceEmployeeHistory extends DataSupport {
    /**
     * Left at 0 unless setId is called.
     */
    private int id;

    /**
     * 部门编码
     */
    private String DepartmentKeyId;
    /**
     * 客源部门名称
     */
    private String DepartmentName;
    /**
     * Null until set; no default time is filled in here.
     */
    private Date saveDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
