/*
 * Registers a consignation as a POST whose parameter object is the stored ConsignationRecordModel,
 * returned as the same reference. The path switches on ApiReplaceUtil.shouldReplaceUrl(mContext).
 * getBean gives ConsignationRecordListBean, which is imported from the base package rather than
 * from bean like the other bean classes here.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.base.ConsignationRecordListBean;
import com.jalratix.housekeeper.product.agency.bean.ConsignationRecordModel;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/**
 * 盘源委托登记
 */
public class ConsignationRecordApi extends AgencyApi {

    /**
     * Must be set through setConsignationRecordModel before the request is built; otherwise
     * getParams returns null and no registration data is passed.
     */
    private ConsignationRecordModel consignationRecordModel;

    public ConsignationRecordModel getConsignationRecordModel() {
        return consignationRecordModel;
    }

    public void setConsignationRecordModel(ConsignationRecordModel consignationRecordModel) {
        this.consignationRecordModel = consignationRecordModel;
    }

    public ConsignationRecordApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ? "property/register-trusts" : "WebApiProperty/registerTrusts";
    }

    @Override
    public Object getParams() {
        return consignationRecordModel;
    }

    @Override
    public Class<?> getBean() {
        return ConsignationRecordListBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
