package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.bean.HomeConfig2xBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets the attendance entries from the relation endpoint over GET, using location Attendance, and
 * parses them as HomeConfig2xBean.
 */
public class SignInListApi extends HKApi {

    public SignInListApi(Context context, ResponseListener listener) {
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
        params.put("location", "Attendance");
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
