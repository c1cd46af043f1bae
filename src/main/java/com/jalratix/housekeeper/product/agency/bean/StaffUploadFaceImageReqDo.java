/*
 * Carries the six string values of a staff face-image upload. Gson reads and writes each field
 * under the key given in its @SerializedName. Gson works on the fields directly, so the odd getter
 * and setter names such as getmCompanyCode have no effect on the JSON. Any field left unset stays
 * null.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @Description :上传人脸数据
 */
public class StaffUploadFaceImageReqDo {
    @SerializedName("CompanyCode")
    private String mCompanyCode;
    @SerializedName("StaffCode")
    private String mStaffCode;
    @SerializedName("AppCode")
    private String mAppCode;
    @SerializedName("CallOn")
    private String mCallOn;
    @SerializedName("Sign")
    private String mSign;
    /**
     * The image string travels under the key Img, not FaceImg. Renaming the Java field is
     * harmless, but changing the annotation changes the request.
     */
    @SerializedName("Img")
    private String mFaceImg;

    public String getmCompanyCode() {
        return mCompanyCode;
    }

    public void setmCompanyCode(String mCompanyCode) {
        this.mCompanyCode = mCompanyCode;
    }

    public String getmStaffCode() {
        return mStaffCode;
    }

    public void setmStaffCode(String mStaffCode) {
        this.mStaffCode = mStaffCode;
    }

    public String getmAppCode() {
        return mAppCode;
    }

    public void setmAppCode(String mAppCode) {
        this.mAppCode = mAppCode;
    }

    public String getmCallOn() {
        return mCallOn;
    }

    public void setmCallOn(String mCallOn) {
        this.mCallOn = mCallOn;
    }

    public String getmSign() {
        return mSign;
    }

    public void setmSign(String mSign) {
        this.mSign = mSign;
    }

    public String getmFaceImg() {
        return mFaceImg;
    }

    public void setmFaceImg(String mFaceImg) {
        this.mFaceImg = mFaceImg;
    }
}
