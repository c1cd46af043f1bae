/*
 * Sends a face recognition request to the SSO service. A caller-set StaffFaceVerificationReqDo is
 * posted as the whole body to a fixed json/reply path, and the reply is parsed as SSOBeanRespDo.
 * It extends SSOApi, the same base as the face image search and upload requests.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.api.SSOApi;
import com.jalratix.housekeeper.product.agency.bean.SSOBeanRespDo;
import com.jalratix.housekeeper.product.agency.bean.StaffFaceVerificationReqDo;

/**
 * EIP人脸验证
 */

public class StaffFaceVerificationApi extends SSOApi {
    /**
     * getParams returns this object as it stands, so it must be set before sending, or the body is
     * null.
     */
    private StaffFaceVerificationReqDo staffFaceVerificationReqDo;

    public StaffFaceVerificationReqDo getStaffFaceVerificationReqDo() {
        return staffFaceVerificationReqDo;
    }

    public void setStaffFaceVerificationReqDo(StaffFaceVerificationReqDo staffFaceVerificationReqDo) {
        this.staffFaceVerificationReqDo = staffFaceVerificationReqDo;
    }

    public StaffFaceVerificationApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // The path is fixed, with no ApiReplaceUtil switch like the AgencyApi requests have.
        return "json/reply/FaceRecognitionRequest";
    }

    @Override
    public Object getParams() {
        return staffFaceVerificationReqDo;
    }

    @Override
    public Class<?> getBean() {
        return SSOBeanRespDo.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
