/*
 * Requests an agent's online permissions by POST and parses the reply into AgentQuota. The path
 * switches on ApiReplaceUtil.shouldReplaceUrl.
 */
package com.jalratix.housekeeper.product.ads.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.ads.bean.AgentQuota;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/***
 * 获取当前经纪人额度接口
 */

public class AgentQuotaApi extends AdsApi {
    private String staffNo;
    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public AgentQuotaApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        // This is checked on every call, so the path follows the current result of
        // shouldReplaceUrl.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)){
            return "advert/online-permissions";
        }
        return "WebApiAdvert/online-permissions";
    }

    @Override
    public Object getParams() {
        // Nothing is added here, so the body holds only what callers put through getMap().
        return map;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Class<?> getBean() {
        return AgentQuota.class;
    }


}
