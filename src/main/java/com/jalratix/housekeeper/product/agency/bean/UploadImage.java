/*
 * Describes one listing or customer VR image upload. It holds a key, a type code for full-screen
 * versus listing photo, a room group, the image and content strings returned by the server, a URL,
 * a panorama flag and an EntrustAttachmentBO. It implements Serializable, so Java serialization
 * also requires any non-null EntrustAttachmentBO to be Serializable. With no serialVersionUID
 * declared, the JVM derives one from the class shape, so adding or removing fields changes it.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

/**
 * 描述:经纪系统-房源/客源 VR图片上传
 */
public class UploadImage implements Serializable {
    private String keyId;
    private int type; // 0 全屏图片  1 房源照片
    private String groupName; // 房间名称
    private String select_image; // 经纪系统-房源服务器返回的image信息
    private String select_content ; // 经纪系统-房源服务器返回的content信息
    private String mImgUrl;
    /**
     * IsPanorama is separate from type, so a type 1 photo can still be flagged as a panorama.
     * Nothing here keeps the two consistent.
     */
    private boolean IsPanorama;
    private EntrustAttachmentBO mEntrustAttachmentBO;

    public boolean isPanorama() {
        return IsPanorama;
    }

    public void setPanorama(boolean panorama) {
        IsPanorama = panorama;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSelect_image() {
        return select_image;
    }

    public void setSelect_image(String select_image) {
        this.select_image = select_image;
    }

    public String getSelect_content() {
        return select_content;
    }

    public void setSelect_content(String select_content) {
        this.select_content = select_content;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public EntrustAttachmentBO getEntrustAttachmentBO() {
        return mEntrustAttachmentBO;
    }

    public void setEntrustAttachmentBO(EntrustAttachmentBO mEntrustAttachmentBO) {
        this.mEntrustAttachmentBO = mEntrustAttachmentBO;
    }
}
