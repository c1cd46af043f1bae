/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package): WeChat's answer to a share,
 * handed to the app's IWXAPIEventHandler.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * Unlike the SDK's, this class carries only errCode.
 */
public class BaseResp {

    /**
     * Intent extra (an int) that carries {@link #errCode} back to the app; IWXAPI.handleIntent
     * reads the answer from it.
     */
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    /** 0 when the share went through; a negative code when it failed or was cancelled. */
    public int errCode;

    @Override
    public String toString() {
        return "BaseResp{errCode=" + errCode + "}";
    }
}
