/*
 * Collects image ids, titles, types, extensions and composite flags for an upload request, each as
 * one String; no joining or splitting of values happens in this class.
 */
package com.jalratix.housekeeper.product.ads.bean;

import java.io.Serializable;

public class UploadImageData implements Serializable {
    private String imgids;//图片id
    private String imgtitles;//图片描述
    private String imgtypes;//图片类型
    private String imgexts;//标识是否是视频
    private String imgisnews;//是否为合成图

    public String getImgids() {
        return imgids;
    }

    public void setImgids(String imgids) {
        this.imgids = imgids;
    }

    public String getImgtitles() {
        return imgtitles;
    }

    public void setImgtitles(String imgtitles) {
        this.imgtitles = imgtitles;
    }

    public String getImgtypes() {
        return imgtypes;
    }

    public void setImgtypes(String imgtypes) {
        this.imgtypes = imgtypes;
    }

    public String getImgexts() {
        return imgexts;
    }

    public void setImgexts(String imgexts) {
        this.imgexts = imgexts;
    }

    /**
     * Returns the stored String; despite the is prefix this is not a boolean. JavaBeans
     * introspection treats is-getters as boolean properties only, so it will not report this
     * method as the property's getter.
     */
    public String isImgisnews() {
        return imgisnews;
    }

    public void setImgisnews(String imgisnews) {
        this.imgisnews = imgisnews;
    }
}
