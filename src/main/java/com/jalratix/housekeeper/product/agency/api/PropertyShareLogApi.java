/*
 * Records a property share event. Callers fill the four fields through setters, then the inherited
 * request flow reads getPath, getParams, getBean and getMethod. Unlike the path-switching requests
 * here, it always uses one fixed path and builds its parameters from an empty map rather than
 * getBaseField.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录房源分享日志
 */

public class PropertyShareLogApi extends AgencyApi {

    private String userKeyId;
    private String departKeyId;
    private String propertyKeyId;
    /**
     * An int, so it is 0 when setShareType is never called, and 0 is then sent.
     */
    private int shareType;

    public String getUserKeyId() {
        return userKeyId;
    }

    public void setUserKeyId(String userKeyId) {
        this.userKeyId = userKeyId;
    }

    public String getDepartKeyId() {
        return departKeyId;
    }

    public void setDepartKeyId(String departKeyId) {
        this.departKeyId = departKeyId;
    }

    public String getPropertyKeyId() {
        return propertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        this.propertyKeyId = propertyKeyId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public PropertyShareLogApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "WebApiProperty/share-log";
    }

    @Override
    public Object getParams() {
        // A new map is built on each call, so a setter called later changes what the next
        // getParams returns.
        Map<String, Object> params = new HashMap<>();
        params.put("UserKeyId", userKeyId);
        // departKeyId goes out under the key "DepartmentKeyId", so the field name and the sent
        // name differ.
        params.put("DepartmentKeyId", departKeyId);
        params.put("PropertyKeyId", propertyKeyId);
        params.put("ShareType", shareType);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        // Method code 2; the other requests shown here return 1 or 0.
        return 2;
    }
}
