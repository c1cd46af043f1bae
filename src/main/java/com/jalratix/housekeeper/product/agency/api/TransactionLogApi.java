/*
 * Posts a transaction log entry that identifies the user, department, corporation and city by key
 * id, with the reply parsed as AgencyBean. Setters fill four String fields, and getParams copies
 * them into a map under matching keys when it runs. The path is one WebApiCenter endpoint with no
 * ApiReplaceUtil check.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志记录API
 */
public class TransactionLogApi extends AgencyApi {

    /**
     * 用户编号
     */
    private String UserKeyId;

    public String getUserKeyId() {
        return UserKeyId;
    }

    public void setUserKeyId(String userKeyId) {
        UserKeyId = userKeyId;
    }

    /**
     * 部门编号
     */
    private String DeptKeyId;

    public String getDeptKeyId() {
        return DeptKeyId;
    }

    public void setDeptKeyId(String deptKeyId) {
        DeptKeyId = deptKeyId;
    }

    /**
     * 公司编号
     */
    private String CorporationKeyId;

    public String getCorporationKeyId() {
        return CorporationKeyId;
    }

    public void setCorporationKeyId(String corporationKeyId) {
        CorporationKeyId = corporationKeyId;
    }

    /**
     * 城市编号
     */
    private String CityKeyId;

    public String getCityKeyId() {
        return CityKeyId;
    }

    public void setCityKeyId(String cityKeyId) {
        CityKeyId = cityKeyId;
    }

    public TransactionLogApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // The path is the same for every context.
        return  "WebApiCenter/create_log_transaction";
    }

    @Override
    public Object getParams() {

        // All four keys are put in even when null, so the body always carries UserKeyId,
        // DeptKeyId, CorporationKeyId and CityKeyId.
        Map<String, Object> params = new HashMap<>();

        params.put("UserKeyId", UserKeyId);
        params.put("DeptKeyId", DeptKeyId);
        params.put("CorporationKeyId", CorporationKeyId);
        params.put("CityKeyId", CityKeyId);

        return params;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
