/*
 * Builds a GET request to AppConfigRelation with location Home_Default and reads the reply as
 * HomeConfig2xBean. Several classes in this package call the same path; the location value is what
 * sets this request apart from them.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.bean.HomeConfig2xBean;

import java.util.HashMap;
import java.util.Map;

public class AppConfigRelationApi extends HKApi {

    public AppConfigRelationApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getBaseUrl() {
        // Returns the same URL HKApi already supplies.
        return ApiDomainUtil.getApiDomainUtil().getHouseKeeperUrl();
    }

    @Override
    public String getPath() {
        return "AppConfigRelation";
    }

    @Override
    public Object getParams() {
        // A new map is built on every call, so no parameters carry over between requests.
        Map<String, String> params = new HashMap<>();
        params.put("location","Home_Default");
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
