/*
 * Describes one media item in a survey gallery: photo, video and image paths, a panorama link,
 * type, description, creation time, post id and class id, plus flags for video, panorama and
 * default. Only the panorama link is renamed, with the annotation mapping the KrPanoUrl key onto
 * panoramaUrl; under Gson's default naming the other fields bind to keys spelled like themselves.
 * All members are plain accessors.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

public class ProspectingPhotoModel {
    private boolean IsVideo;
    private String VideoPath;
    private String PhotoPath;
    /**
     * The Java name differs from the key, so code reading the raw JSON must look for KrPanoUrl.
     */
    @SerializedName(value = "KrPanoUrl")
    private String panoramaUrl;

    private String PhotoType;
    private boolean IsPanorama;
    private boolean IsDefault;
    private String ImgDescription;
    private String CreateTime;
    private String PostId;
    /**
     * Integer, so null rather than zero when absent.
     */
    private Integer ImgClassId;
    /**
     * Stored apart from PhotoPath; the setters never copy one into the other.
     */
    private String ImgPath;

    /**
     * These getters drop the Is prefix (isVideo, isPanorama, isDefault), so bean-property tools
     * see video, panorama and default.
     */
    public boolean isVideo() {
        return IsVideo;
    }

    public void setVideo(boolean video) {
        IsVideo = video;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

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

    public boolean isPanorama() {
        return IsPanorama;
    }

    public void setPanorama(boolean panorama) {
        IsPanorama = panorama;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public String getImgDescription() {
        return ImgDescription;
    }

    public void setImgDescription(String imgDescription) {
        ImgDescription = imgDescription;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public Integer getImgClassId() {
        return ImgClassId;
    }

    public void setImgClassId(Integer imgClassId) {
        ImgClassId = imgClassId;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }
}
