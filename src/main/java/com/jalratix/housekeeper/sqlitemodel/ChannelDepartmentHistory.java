/*
 * LitePal row for one remembered department choice, holding the department name, a result name and
 * key id, and the local time it was saved.
 */
package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * Description: 客源历史的部门
 */
public class ChannelDepartmentHistory extends DataSupport {
    /**
     * 客源的部门名称
     */
    private String DepartmentName;

    /**
     * Java Date column; it is set by callers and has no default here.
     */
    private Date saveDate;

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
     * Declared after the accessors but still stored as columns like the fields above.
     */
    private String ResultName;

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
