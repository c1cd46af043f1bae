package com.jalratix.housekeeper.sqlitemodel;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * Description: 跟进搜索的关键字历史
 * LitePal history row of a keyword searched in FollowSearchActivity.
 */
public class PropFollowSearchKeyWord extends DataSupport {
    /**
     * 关键字
     */
    private String keyWords;
    /**
     * Save time; the history is listed newest first by it.
     */
    private Date saveDate;

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    /**
     * Set on every save, so a keyword searched again moves to the top of the history.
     */
    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }
}
