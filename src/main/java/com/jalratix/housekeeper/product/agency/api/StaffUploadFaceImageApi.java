/*
 * Uploads a staff face image to the SSO service. A caller-set StaffUploadFaceImageReqDo is posted
 * as the whole body to a fixed json/reply path, and the reply is parsed as SSOBeanRespDo. It
 * shares the SSOApi base and response type with the face search and verification requests.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.api.SSOApi;
import com.jalratix.housekeeper.product.agency.bean.SSOBeanRespDo;
import com.jalratix.housekeeper.product.agency.bean.StaffUploadFaceImageReqDo;

/**
 * EIP上传人脸图片
 */

public class StaffUploadFaceImageApi extends SSOApi {
    /**
     * getParams returns this object unchanged, so it must be set before sending, or the body is
     * null.
     */
    private StaffUploadFaceImageReqDo staffUploadFaceImageReqDo;

    public StaffUploadFaceImageReqDo getStaffUploadFaceImageReqDo() {
        return staffUploadFaceImageReqDo;
    }

    public void setStaffUploadFaceImageReqDo(StaffUploadFaceImageReqDo staffUploadFaceImageReqDo) {
        this.staffUploadFaceImageReqDo = staffUploadFaceImageReqDo;
    }

    public StaffUploadFaceImageApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // The path is fixed and does not depend on the context.
        return "json/reply/FaceUploadImgRequest";
    }

    @Override
    public Object getParams() {
        return staffUploadFaceImageReqDo;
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
