package com.jalratix.housekeeper.main.bean;

/**
 * One official message of the house-keeper platform. The field names match the reply keys, so
 * renaming one stops Gson from filling it.
 */
public class Info {
    /**
     * An int, because the detail screen reads it back with getIntExtra.
     */
    private int InfoId;
    private String Title;
    private String InfoContent;
    /**
     * Kept as the string the server sends; callers turn it into a time with DateUtil.Format4Date.
     */
    private String UpdateTime;

    public int getInfoId() {
        return InfoId;
    }

    public void setInfoId(int infoId) {
        InfoId = infoId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getInfoContent() {
        return InfoContent;
    }

    public void setInfoContent(String infoContent) {
        InfoContent = infoContent;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
