/*
 * Carries the values of a staff face verification request for Gson. Each field's JSON key is fixed
 * by its @SerializedName annotation, so keys such as "CompanyCode" stay the same even though the
 * Java names use an m prefix or none at all. The accessors keep that prefix in their names, as in
 * getmCompanyCode. Nothing here computes Sign or checks the image strings; callers fill in every
 * value.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

public class StaffFaceVerificationReqDo {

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
     * Unlike the other fields, imageBest and imageEnv have no m prefix, but their JSON keys still
     * come from the annotations.
     */
    @SerializedName("ImageBest")
    private String imageBest;

    @SerializedName("ImageEnv")
    private String imageEnv;

    /**
     * Serialized under "Delta"; the value is stored as given.
     */
    @SerializedName("Delta")
    private String mDelta;

    /**
     * Accessor names keep the m prefix of the fields, as getmCompanyCode, setmCompanyCode and so
     * on.
     */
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

    public String getImageBest() {
        return imageBest;
    }

    public void setImageBest(String imageBest) {
        this.imageBest = imageBest;
    }

    public String getImageEnv() {
        return imageEnv;
    }

    public void setImageEnv(String imageEnv) {
        this.imageEnv = imageEnv;
    }

    public String getmDelta() {
        return mDelta;
    }

    public void setmDelta(String mDelta) {
        this.mDelta = mDelta;
    }
}
