/*
 * LitePal row pairing a department key id and name with a result key id and name, an int
 * UserOrDepart value and the Date it was saved; values pass through the accessors unchanged.
 */
package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

public class UserDepartDataPrompt extends DataSupport {
    private String DepartmentKeyId;
    private String DepartmentName;
    private String ResultName;
    private String ResultKeyId;
    /**
     * UserOrDepart is a primitive int, so rows saved without it read back as 0; the class defines
     * no named values for it.
     */
    private int UserOrDepart;
    private Date saveDate;

    public Date getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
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

    public int getUserOrDepart() {
        return UserOrDepart;
    }

    public void setUserOrDepart(int userOrDepart) {
        UserOrDepart = userOrDepart;
    }
}
