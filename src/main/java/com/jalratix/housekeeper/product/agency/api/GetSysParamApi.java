/*
 * Requests system parameters with their update time, sending the caller's last known update time.
 * The reply is parsed into SysParamBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.SysParamBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class GetSysParamApi extends AgencyApi {
    /**
     * Sent under the capitalized key UpdateTime; it is null if setUpdateTime was never called,
     * since there is no default.
     */
    private String updateTime;

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public GetSysParamApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        // ApiReplaceUtil picks the route for the current context, and the same UpdateTime body is
        // sent on both routes.
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "permission/update-parameter";
        }
        return "WebApiPermisstion/get_sysparam_and_updatetime";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("UpdateTime", updateTime);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return SysParamBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
