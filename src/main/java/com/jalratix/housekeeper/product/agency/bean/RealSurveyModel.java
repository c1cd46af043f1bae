/*
 * Describes one survey entry: its person, time, photo count, key, audit status and video flag. The
 * three display strings start as the placeholder 缺失, so a row shows that text until real values
 * are set.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class RealSurveyModel {
    /**
     * A setter given null replaces the placeholder with null, and nothing restores the
     * placeholder.
     */
    private String RealSurveyPerson = "缺失";
    private String RealSurveyTime = "缺失";
    private String PhotoCount = "缺失";
    private String KeyId = "";
    /**
     * Boxed and unset by default, so getAuditStatus() returns null until set and must be
     * null-checked before unboxing.
     */
    private Integer AuditStatus;
    private boolean IsVideo;

    //自定义字段
    private boolean IsUploading = false;

    public String getRealSurveyPerson() {
        return RealSurveyPerson;
    }

    public void setRealSurveyPerson(String realSurveyPerson) {
        RealSurveyPerson = realSurveyPerson;
    }

    public String getRealSurveyTime() {
        return RealSurveyTime;
    }

    public void setRealSurveyTime(String realSurveyTime) {
        RealSurveyTime = realSurveyTime;
    }

    public String getPhotoCount() {
        return PhotoCount;
    }

    public void setPhotoCount(String photoCount) {
        PhotoCount = photoCount;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public Integer getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        AuditStatus = auditStatus;
    }

    public boolean isVideo() {
        return IsVideo;
    }

    public void setVideo(boolean video) {
        IsVideo = video;
    }


    /**
     * Starts false and changes only through setUploading.
     */
    public boolean isUploading() {
        return IsUploading;
    }

    public void setUploading(boolean uploading) {
        IsUploading = uploading;
    }
}
