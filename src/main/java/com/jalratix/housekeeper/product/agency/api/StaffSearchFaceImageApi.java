/*
 * Asks the SSO service whether a face image exists for a staff member. A caller-set
 * StaffSearchFaceImageReqDo is posted as the whole body to a fixed json/reply path, and the reply
 * is parsed as SSOBeanRespDo. It shares the SSOApi base and response type with the face
 * verification and upload requests.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.api.SSOApi;
import com.jalratix.housekeeper.product.agency.bean.SSOBeanRespDo;
import com.jalratix.housekeeper.product.agency.bean.StaffSearchFaceImageReqDo;

/**
 * EIP检索人脸图片
 */

public class StaffSearchFaceImageApi extends SSOApi {
    /**
     * The request object is held as set and returned by getParams without copying. If it is unset,
     * the body is null.
     */
    private StaffSearchFaceImageReqDo mStaffSearchFaceImageReqDo;

    public StaffSearchFaceImageApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public StaffSearchFaceImageReqDo getmStaffSearchFaceImageReqDo() {
        return mStaffSearchFaceImageReqDo;
    }

    public void setmStaffSearchFaceImageReqDo(StaffSearchFaceImageReqDo mStaffSearchFaceImageReqDo) {
        this.mStaffSearchFaceImageReqDo = mStaffSearchFaceImageReqDo;
    }

    @Override
    public String getPath() {
        // The path is fixed and does not depend on the context.
        return "json/reply/FaceExistsImageRequest";
    }

    @Override
    public Object getParams() {
        return mStaffSearchFaceImageReqDo;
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
