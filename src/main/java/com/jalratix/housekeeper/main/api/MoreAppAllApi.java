/*
 * Fetches, by GET to AppConfigRelation, the configuration under location Home_More and parses it
 * into HomeConfig2xBean. MoreAppHomeApi, AppConfigRelationApi and SignInListApi use the same bean,
 * so all four replies share one shape and differ only in the location sent.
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
 * 首页工具：全量（更多）
 */
public class MoreAppAllApi extends HKApi {

    public MoreAppAllApi(Context context, ResponseListener listener) {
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
        // Sends Home_More, where MoreAppHomeApi sends Home.
        params.put("location", "Home_More");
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
