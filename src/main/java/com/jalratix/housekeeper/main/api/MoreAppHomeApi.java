/*
 * Requests AppConfigRelation with GET and location Home, and reads the reply into
 * HomeConfig2xBean. It is the same request as MoreAppAllApi except that it sends Home rather than
 * Home_More.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.bean.HomeConfig2xBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页工具
 */
public class MoreAppHomeApi extends HKApi {

    public MoreAppHomeApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getBaseUrl() {
        return ApiDomainUtil.getApiDomainUtil().getHouseKeeperUrl();
    }

    @Override
    public String getPath() {
        return "AppConfigRelation";
    }

    @Override
    public Object getParams() {
        Map<String, String> params = new HashMap<>();
        // The location is the only parameter. A new map is built on each call, so nothing carries
        // over between requests.
        params.put("location", "Home");
        return params;
    }

    @Override
    public Class<?> getBean() {
        return HomeConfig2xBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
