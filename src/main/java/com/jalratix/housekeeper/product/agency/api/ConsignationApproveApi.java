/*
 * Submits a consignation approval as a POST, passing the stored ConsignationApproveModel itself as
 * the parameter object. The path comes from ApiReplaceUtil.shouldReplaceUrl(mContext): true
 * selects the property path and false the WebApiProperty path. AgencyBean is the class given by
 * getBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ConsignationApproveModel;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/**
 * 盘源委托审核
 */
public class ConsignationApproveApi extends AgencyApi {
    /**
     * Null until setConsignationApproveModel is called. getParams returns the reference held here
     * at call time, so changes made to that model object after it is set are seen as well.
     */
    private ConsignationApproveModel consignationApproveModel;

    public ConsignationApproveModel getConsignationApproveModel() {
        return consignationApproveModel;
    }

    public void setConsignationApproveModel(ConsignationApproveModel consignationApproveModel) {
        this.consignationApproveModel = consignationApproveModel;
    }

    public ConsignationApproveApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ? "property/register-trusts-approve" : "WebApiProperty/registertrusts-approve";
    }

    @Override
    public Object getParams() {

        return consignationApproveModel;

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
