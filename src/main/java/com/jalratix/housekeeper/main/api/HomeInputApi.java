package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.bean.HomeInputBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页录入信息的API
 */
public class HomeInputApi extends HKApi {

    /**
     * Asks AppConfigRelation, with GET, for the entries under location Home_Event and reads them
     * into HomeInputBean. Only the location and the bean class set it apart from
     * AppConfigRelationApi and the other location-based requests here.
     */
    public HomeInputApi(Context context, ResponseListener listener) {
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
        params.put("location", "Home_Event");
        return params;
    }

    @Override
    public Class<?> getBean() {
        // HomeShopApi also parses into this bean, so a change to HomeInputBean affects both.
        return HomeInputBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
