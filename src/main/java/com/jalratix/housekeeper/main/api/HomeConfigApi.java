/*
 * Requests HomeConfig with GET, passing configType 2 and length 100 as fixed parameters, and reads
 * the reply into HomeConfigBean.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.bean.HomeConfigBean;

import java.util.HashMap;
import java.util.Map;

public class HomeConfigApi extends HKApi {

    public HomeConfigApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    @Override
    public String getBaseUrl() {
        // Returns the same URL HKApi already supplies.
        return ApiDomainUtil.getApiDomainUtil().getHouseKeeperUrl();
    }

    @Override
    public String getPath() {
        return "HomeConfig";
    }

    @Override
    public Object getParams() {
        Map<String, String> params = new HashMap<>();
        // Both values are strings because the map is typed Map<String, String>, so each number is
        // sent as its text, for example "100".
        params.put("configType", "2");
        params.put("length", "100");
        return params;
    }

    @Override
    public Class<?> getBean() {
        return HomeConfigBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
