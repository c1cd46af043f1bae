/*
 * LitePal row recording one selection, flagged by UserOrDepart as a department or a person,
 * together with the department key and name, the employee name and key, and the local save time.
 */
package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * 客源不拆服务器表 Litepal
 */

public class ChannelShakleCusmpt extends DataSupport {

    /**
     * 保存时的本地时间
     */
    private Date saveDate;
    /**
     * 1:框选部门;2:框选人
     */
    private int UserOrDepart;
    /**
     * 部门编码
     */
    private String DepartmentKeyId;
    /**
     * 部门名称
     */
    private String DepartmentName;
    /**
     * 员工名称
     */
    private String ResultName;
    /**
     * 员工编码
     */
    private String ResultKeyId;

    public Date getSaveDate() {
        return saveDate;
    }

    /**
     * saveDate stays null until set; nothing here fills it in.
     */
    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

    /**
     * Plain int; values other than 1 and 2 are not rejected here.
     */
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
