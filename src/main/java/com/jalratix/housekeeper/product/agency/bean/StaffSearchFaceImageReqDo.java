/*
 * Carries five Gson-mapped request fields with the same JSON keys as StaffFaceVerificationReqDo,
 * but without its image and Delta fields.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

public class StaffSearchFaceImageReqDo {

    @SerializedName("CompanyCode")
    private String mCompanyCode;

    @SerializedName("StaffCode")
    private String mStaffCode;

    @SerializedName("AppCode")
    private String mAppCode;

    @SerializedName("CallOn")
    private String mCallOn;

    /**
     * Passed through unchanged; this class does not compute or check the signature, so the caller
     * must set it.
     */
    @SerializedName("Sign")
    private String mSign;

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
}
