/*
 * Records one picked photo or video before upload: its category id, local path, caption text and
 * media type. It is Serializable, and its int and String fields are all serializable too.
 */
package com.jalratix.housekeeper.product.ads.bean;

import java.io.Serializable;

public class UploadAndSelect implements Serializable {
    private int classsid;//添加不同类型的图片
    private String select_photo;//选取相片地址
    private String selectContent;//添加相片描述文本
    private int type;//标识添加图片是相片还是视频

    public int getClasssid() {
        return classsid;
    }

    public void setClasssid(int classsid) {
        this.classsid = classsid;
    }

    public String getSelect_photo() {
        return select_photo;
    }

    public void setSelect_photo(String select_photo) {
        this.select_photo = select_photo;
    }

    public String getSelectContent() {
        return selectContent;
    }

    public void setSelectContent(String selectContent) {
        this.selectContent = selectContent;
    }

    /**
     * Defaults to 0 when never set; what each value means is decided by callers.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
