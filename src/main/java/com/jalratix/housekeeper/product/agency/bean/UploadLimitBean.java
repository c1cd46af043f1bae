/*
 * Gson response carrying upload and related limits: a number switch, a call setting, update
 * bounds, minimum image size, a room photo cap, box settings, a radius and an attendance clock
 * switch. Any key missing from the JSON leaves its field at 0, false or null. Callers therefore
 * cannot tell a zero limit from an absent one.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

public class UploadLimitBean extends AgencyBean {

    /**
     * This switch arrives as an int, not a boolean, so callers compare it against the int codes in
     * the response rather than testing true or false.
     */
    @SerializedName("FictitiousNumberSwitch")
    private int fictitiousNumberSwitch;
    @SerializedName("VirtualCall")
    private String virtualCall;
    /**
     * Nothing here checks that minUpdate is no larger than maxUpdate. For example, values of 5 and
     * 3 are stored exactly as given.
     */
    @SerializedName("MinUpdate")
    private int minUpdate;
    @SerializedName("MaxUpdate")
    private int maxUpdate;
    /**
     * The width and height minimums are independent ints. Gson leaves each at 0 when its key is
     * missing.
     */
    @SerializedName("ImageMinWidth")
    private int imageMinWidth;
    @SerializedName("ImageMinHeight")
    private int imageMinHeight;
    @SerializedName("MaxRoomPhotoCount")
    private int maxRoomPhotoCount;
    /**
     * These three fields have no annotation, so their JSON keys are their field names exactly,
     * capital letters included.
     */
    private boolean CentaBoxSwitch;
    private int BoxRange;
    private boolean IsInquiryLevelOn;

    /**
     * The m-prefixed fields map from Radius and AttendanceClockSwitch. Their accessors drop the
     * prefix, so getRadius and setRadius read and write mRadius.
     */
    @SerializedName("Radius")
    private int mRadius;

    @SerializedName("AttendanceClockSwitch")
    private boolean mAttendanceClockSwitch;

    public int getRadius() {
        return mRadius;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public boolean isAttendanceClockSwitch() {
        return mAttendanceClockSwitch;
    }

    public void setAttendanceClockSwitch(boolean attendanceClockSwitch) {
        mAttendanceClockSwitch = attendanceClockSwitch;
    }

    public boolean isInquiryLevelOn() {
        return IsInquiryLevelOn;
    }

    public void setInquiryLevelOn(boolean inquiryLevelOn) {
        IsInquiryLevelOn = inquiryLevelOn;
    }

    public int getImageMinWidth() {
        return imageMinWidth;
    }

    public void setImageMinWidth(int imageMinWidth) {
        this.imageMinWidth = imageMinWidth;
    }

    public int getImageMinHeight() {
        return imageMinHeight;
    }

    public void setImageMinHeight(int imageMinHeight) {
        this.imageMinHeight = imageMinHeight;
    }

    public String getVirtualCall() {
        return virtualCall;
    }

    public void setVirtualCall(String virtualCall) {
        this.virtualCall = virtualCall;
    }

    public int getMaxRoomPhotoCount() {
        return maxRoomPhotoCount;
    }

    public void setMaxRoomPhotoCount(int maxRoomPhotoCount) {
        this.maxRoomPhotoCount = maxRoomPhotoCount;
    }

    public int getFictitiousNumberSwitch() {
        return fictitiousNumberSwitch;
    }

    public void setFictitiousNumberSwitch(int fictitiousNumberSwitch) {
        this.fictitiousNumberSwitch = fictitiousNumberSwitch;
    }

    public int getMinUpdate() {
        return minUpdate;
    }

    public void setMinUpdate(int minUpdate) {
        this.minUpdate = minUpdate;
    }

    public int getMaxUpdate() {
        return maxUpdate;
    }

    public void setMaxUpdate(int maxUpdate) {
        this.maxUpdate = maxUpdate;
    }

    public boolean isCentaBoxSwitch() {
        return CentaBoxSwitch;
    }

    public void setCentaBoxSwitch(boolean centaBoxSwitch) {
        CentaBoxSwitch = centaBoxSwitch;
    }

    public int getBoxRange() {
        return BoxRange;
    }

    public void setBoxRange(int boxRange) {
        BoxRange = boxRange;
    }
}
