/*
 * Posts a SysMessageReqModel to fetch system messages, with the reply parsed as SysMessageBean.
 * The path uses the center/ prefix when ApiReplaceUtil.shouldReplaceUrl is true for the context
 * and WebApiCenter/ otherwise. SysMessageReqModel is used without an import, so it is in this same
 * package.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.SysMessageBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class SysMessageApi extends AgencyApi {

    private SysMessageReqModel sysMessageReqModel;

    public SysMessageReqModel getSysMessageReqModel() {
        return sysMessageReqModel;
    }

    public void setSysMessageReqModel(SysMessageReqModel sysMessageReqModel) {
        this.sysMessageReqModel = sysMessageReqModel;
    }

    public SysMessageApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "center/system-message";
        }
        return  "WebApiCenter/system-message";
    }

    @Override
    public Object getParams() {
        // The model is returned as set, or null if setSysMessageReqModel was never called.
        return sysMessageReqModel;
    }

    @Override
    public Class<?> getBean() {
        return SysMessageBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
