/*
 * Requests the employee performance ranking from the fixed path customer/employee-performance,
 * sending only the employee number and mapping the reply to PerformanceRankBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PerformanceRankBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

import java.util.HashMap;
import java.util.Map;

public class PerformanceRankApi extends AgencyApi {

    public PerformanceRankApi(Context context, ResponseListener l) {
        super(context, l);
    }

    @Override
    public Object getParams() {
        // The employee number is read from PermUserUtil each time the parameters are built, so it
        // reflects whatever identity is current at that moment.
        Map<String, Object> params = new HashMap<>();
        params.put("EmployeeNo", PermUserUtil.getIdentify().getUserNo());
        return params;
    }

    @Override
    public String getPath() {
        return "customer/employee-performance";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Class<?> getBean() {
        return PerformanceRankBean.class;
    }


}
