package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

/**
 * Description: 房源录音文件
 * One recording made in RecordActivity for a property; RecordActivity queries the columns by the
 * field names (houseKeyId, fileName).
 */
public class RecordFiles extends DataSupport {
    /**
     * 录音文件名
     */
    private String fileName;
    /**
     * 显示的标题
     */
    private String title;
    /**
     * 房源KeyId
     */
    private String houseKeyId;

    /**
     * Rows are queried by this name, so two recordings sharing a name would match together.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * RecordActivity filters by this column, so set it before save() or the recording is not
     * listed for its property.
     */
    public void setHouseKeyId(String houseKeyId) {
        this.houseKeyId = houseKeyId;
    }
}
