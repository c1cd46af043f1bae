package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * Description: 选择项目的历史
 * LitePal history row of a project picked in SelectProjectActivity.
 */
public class ProjectHistory extends DataSupport {
    /**
     * 项目协议id
     */
    private String agreementId;
    /**
     * 项目名称
     */
    private String adName;
    /**
     * Save time; the history is listed newest first by it.
     */
    private Date saveDate;

    /**
     * The id of the picked project; adName is the text shown for it.
     */
    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    /**
     * Set on every save, including a re-save of a project picked again, so it moves to the top of
     * the newest-first list.
     */
    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }
}
