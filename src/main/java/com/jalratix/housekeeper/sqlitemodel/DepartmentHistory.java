package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * Description: 提醒人选择的部门历史
 * LitePal history row of a department picked in RemindActivity.
 */
public class DepartmentHistory extends DataSupport {
    /**
     * 部门名称
     */
    private String ResultName;
    /**
     * 部门编码
     */
    private String ResultKeyId;
    /**
     * Save time; the history is listed newest first by it.
     */
    private Date saveDate;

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

    /**
     * Set on every save, including a re-save of an entry picked again, so the entry moves to the
     * top of the newest-first list.
     */
    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }
}
