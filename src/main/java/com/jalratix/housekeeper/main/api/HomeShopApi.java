/*
 * Requests AppConfigRelation with GET and location Shop, and parses the reply into HomeInputBean.
 * HomeInputApi uses the same bean, so the two differ only in the location value they send.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.bean.HomeInputBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：品佳服务Api
 */

public class HomeShopApi extends HKApi {

    public HomeShopApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getBaseUrl() {
        // Returns the same URL as HKApi.
        return ApiDomainUtil.getApiDomainUtil().getHouseKeeperUrl();
    }

    @Override
    public String getPath() {
        return "AppConfigRelation";
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    public Object getParams() {
        Map<String,String> params=new HashMap<>();
        params.put("location","Shop");
        return params;
    }

    @Override
    public Class<?> getBean() {
        // The local variable only holds the class literal; returning HomeInputBean.class directly
        // gives the same result.
        final Class<HomeInputBean> homeInputBeanClass = HomeInputBean.class;
        return homeInputBeanClass;
    }
}
