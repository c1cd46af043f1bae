/*
 * Wraps a POST to a single fixed danger-keyword check path; unlike the neighbouring requests, it
 * has no ApiReplaceUtil switch. The only parameter is the title taken from the stored
 * CheckWordsLegalityModel, and CheckWordsLegalityBean is the class given by getBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.CheckWordsLegalityBean;

import java.util.HashMap;
import java.util.Map;

public class CheckWordsLegalityApi extends AgencyApi {

    private CheckWordsLegalityModel checkWordsLegalityModel;

    public CheckWordsLegalityModel getCheckWordsLegalityModel() {
        return checkWordsLegalityModel;
    }

    public void setCheckWordsLegalityModel(CheckWordsLegalityModel checkWordsLegalityModel) {
        this.checkWordsLegalityModel = checkWordsLegalityModel;
    }

    public CheckWordsLegalityApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "WebApiProperty/check-danger-keyword";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // The model must be set before this runs, since getTitle is called on it directly. The
        // title is sent under the key Parameter, not Title.
        map.put("Parameter",checkWordsLegalityModel.getTitle());
        return map;
    }

    @Override
    public Class<?> getBean() {
        return CheckWordsLegalityBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
