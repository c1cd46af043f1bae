/*
 * Builds the request that changes a phone number: a POST with headers from AgencyHeader, a body
 * map holding the header and body parameter objects, and a reply mapped to ChangePhoneNumberBean.
 * The path depends on isAplusPath from DASApi and on ApiReplaceUtil.shouldReplaceUrl. getParams
 * reads both parameter fields when called, so set them through the setters first; an unset one
 * goes into the map as null.
 */
package com.jalratix.housekeeper.product.agency.dascom.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.constant.AgencyHeader;
import com.jalratix.housekeeper.product.agency.dascom.bean.ChangePhoneNumberBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号码
 */
public class ChangePhoneApi extends DASApi {

    private DASHeaderParam headerParam;
    private ChangeBodyParam changeBodyParam;

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Map<String, String> getHeaders() {

        // Overrides DASApi, which returns null, so this request carries the agency headers.
        return AgencyHeader.getHeaders(mContext);
    }

    public ChangePhoneApi(Context context, ResponseListener listener) {
        super(context, listener);

    }

    public DASHeaderParam getHeaderParam() {
        return headerParam;
    }

    public void setHeaderParam(DASHeaderParam headerParam) {
        this.headerParam = headerParam;
    }

    public ChangeBodyParam getChangeBodyParam() {
        return changeBodyParam;
    }

    public void setChangeBodyParam(ChangeBodyParam changeBodyParam) {
        this.changeBodyParam = changeBodyParam;
    }

    @Override
    public String getPath() {
        // Three outcomes: a matching base URL with replacement on gives modify-virtual-phone,
        // without replacement dascom_change_number, and any other base URL ChangeMsisdn.do.
        if(isAplusPath()){

            if(ApiReplaceUtil.shouldReplaceUrl(mContext)){
                return "modify-virtual-phone";
            }else{
                return "dascom_change_number";
            }
        }else{
            return "ChangeMsisdn.do";
        }
    }

    @Override
    public Object getParams() {

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("header", headerParam);
        params.put("body", changeBodyParam);

        return params;
    }

    @Override
    public Class<?> getBean() {

        return ChangePhoneNumberBean.class;
    }

}
