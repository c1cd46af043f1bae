/*
 * Describes one image or video attached to a listing: storage path and file extensions, thumbnail,
 * title, description, category, display order, default flag and timestamps. Values are held in
 * plain fields with accessors and no logic. The one Gson annotation maps the JSON key KrPanoUrl
 * onto panoramaUrl. The other fields keep their capitalized names, which under Gson's default
 * naming are the JSON keys themselves.
 */
package com.jalratix.housekeeper.product.ads.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, int or boolean, so Java serialization of an instance needs nothing
 * further.
 */
public class PostImageList implements Serializable {
    /**
     * 全景图地址
     */
    @SerializedName("KrPanoUrl")
    private String panoramaUrl;
    /**
     * 照片分类
     */
    private String PhotoType;
    /**
     * 是否为全景图
     */
    private boolean IsPanorama;
    /**
     * 房源编号
     */
    private String PostId;
    /**
     * 图片编号
     */
    private String ImgId;
    /**
     * 图片存放目录
     */
    private String ImgPath;
    /**
     * 图片后缀名
     */
    private String ImgSrcExt;
    /**
     * 缩略图后缀名
     */
    private String ImgDestExt;
    /**
     * 图片分类
     */
    private int ImgClassId;
    /**
     * 图片标题
     */
    private String ImgTitle;
    /**
     * 图片说明
     */
    private String ImgDescription;
    /**
     * 图片排序
     */
    private int ImgOrder;
    /**
     * 是否默认
     */
    private boolean IsDefault;
    /**
     * 创建时间
     */
    private String CreateTime;
    /**
     * 更新时间
     */
    private String UpdateTime;

    /**
     * 是否视频
     */
    private boolean IsVideo;
    /**
     * 缩略图
     */
    private String ThumbPhotoPath;

    /**
     * Returns the value that arrived under the key KrPanoUrl. Renaming the field does not change
     * that key, but removing the annotation would.
     */
    public String getPanoramaUrl() {
        return panoramaUrl;
    }

    public void setPanoramaUrl(String panoramaUrl) {
        this.panoramaUrl = panoramaUrl;
    }

    public String getPhotoType() {
        return PhotoType;
    }

    public void setPhotoType(String photoType) {
        PhotoType = photoType;
    }

    /**
     * The accessor names drop the field's Is prefix, so with field-based JSON mapping the key is
     * still IsPanorama.
     */
    public boolean isPanorama() {
        return IsPanorama;
    }

    public void setPanorama(boolean panorama) {
        IsPanorama = panorama;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    /**
     * ImgSrcExt and ImgDestExt are separate extensions for the full image and its thumbnail, so a
     * path built for one must not reuse the other.
     */
    public String getImgSrcExt() {
        return ImgSrcExt;
    }

    public void setImgSrcExt(String imgSrcExt) {
        ImgSrcExt = imgSrcExt;
    }

    public String getImgDestExt() {
        return ImgDestExt;
    }

    public void setImgDestExt(String imgDestExt) {
        ImgDestExt = imgDestExt;
    }

    public int getImgClassId() {
        return ImgClassId;
    }

    public void setImgClassId(int imgClassId) {
        ImgClassId = imgClassId;
    }

    public String getImgTitle() {
        return ImgTitle;
    }

    public void setImgTitle(String imgTitle) {
        ImgTitle = imgTitle;
    }

    public String getImgDescription() {
        return ImgDescription;
    }

    public void setImgDescription(String imgDescription) {
        ImgDescription = imgDescription;
    }

    /**
     * Defaults to 0 when absent, so several images may share the same order value.
     */
    public int getImgOrder() {
        return ImgOrder;
    }

    public void setImgOrder(int imgOrder) {
        ImgOrder = imgOrder;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    /**
     * Unlike setPanorama and setVideo, this setter keeps the Is prefix, while its getter is
     * isDefault.
     */
    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public boolean isVideo() {
        return IsVideo;
    }

    public void setVideo(boolean video) {
        IsVideo = video;
    }

    public String getThumbPhotoPath() {
        return ThumbPhotoPath;
    }

    public void setThumbPhotoPath(String thumbPhotoPath) {
        ThumbPhotoPath = thumbPhotoPath;
    }
}
