/*
 * Requests AppConfigRelation with GET, using a work type chosen by the caller as the location, and
 * parses the reply into Work2xBean. setWorkType must be called before the parameters are built,
 * because getParams reads the field directly.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.bean.Work2xBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class WorkArrayApi extends HKApi{


    private String workType;

    public String getWorkType() {
        // Gives callers an empty string in place of null. getParams does not go through this
        // getter.
        return StringUtil.nullToEmpty(workType);
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public WorkArrayApi(Context context, ResponseListener listener) {
        super(context, listener);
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
        Map<String, String> params = new HashMap<>();
        params.put("location", workType);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return Work2xBean.class;
    }
    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

}
