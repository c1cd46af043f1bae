/*
 * Fetches one report's detail from the fixed path "customer/reports-detail", sending reportKeyId
 * as KeyId and parsing the reply as ProjectReportsBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.v2.ProjectReportsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取报备详情
 */
public class ReportDetailApi extends AgencyApi {

    private String reportKeyId;

    public String getReportKeyId() {
        return reportKeyId;
    }

    public void setReportKeyId(String reportKeyId) {
        this.reportKeyId = reportKeyId;
    }

    public ReportDetailApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "customer/reports-detail";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        // The field is named reportKeyId but goes out under "KeyId". If setReportKeyId is never
        // called, the value is null.
        params.put("KeyId", reportKeyId);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return ProjectReportsBean.class;
    }

    @Override
    public int getMethod() {
        // Method code 1, matching most requests here.
        return 1;
    }
}
