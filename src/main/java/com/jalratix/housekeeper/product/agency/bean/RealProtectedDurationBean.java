/*
 * Carries image limits and a lock flag as plain fields on AgencyBean. The counts and the
 * Width/High dimensions are strings, so callers must parse them before comparing, for example when
 * checking an upload count against ImgRoomMaxCount.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * @描述 实勘图片保护时长信息
 */

public class RealProtectedDurationBean extends AgencyBean {
    private String ImgRoomMaxCount;
    private String ImgAreaMaxCount;
    /**
     * Exposed as isLockRoom/setLockRoom, so bean-style tools see the property lockRoom, while a
     * field-based mapper sees IsLockRoom.
     */
    private boolean IsLockRoom;
    private String ImgUploadCount;
    /**
     * Width and High are text, with no unit or range check here.
     */
    private String Width;
    private String High;

    public String getImgRoomMaxCount() {
        return ImgRoomMaxCount;
    }

    public void setImgRoomMaxCount(String imgRoomMaxCount) {
        ImgRoomMaxCount = imgRoomMaxCount;
    }

    public String getImgAreaMaxCount() {
        return ImgAreaMaxCount;
    }

    public void setImgAreaMaxCount(String imgAreaMaxCount) {
        ImgAreaMaxCount = imgAreaMaxCount;
    }

    public boolean isLockRoom() {
        return IsLockRoom;
    }

    public void setLockRoom(boolean lockRoom) {
        IsLockRoom = lockRoom;
    }

    public String getHigh() {
        return High;
    }

    public void setHigh(String high) {
        High = high;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    public String getImgUploadCount() {
        return ImgUploadCount;
    }

    public void setImgUploadCount(String imgUploadCount) {
        ImgUploadCount = imgUploadCount;
    }
}
