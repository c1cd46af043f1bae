/*
 * Sends a POST that either borrows or returns a property key. setBorrow picks the path, and
 * getParams packs the five id strings into a new map. Neither path is switched by ApiReplaceUtil.
 * The class offers only setters, so the values can be written but not read back from outside.
 * AgencyBean is the class given by getBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;
import java.util.Map;

public class CommentBorrowOrReturnKeyApi extends AgencyApi {

    private String PropertyKeyKeyId;
    private String PropertyBorrowKeyId;
    private String EmployeeNo;
    private String UserKeyId;
    private String DeptKeyId;
    /**
     * False by default, so without setBorrow(true) the return path is used.
     */
    private boolean mIsBorrow;

    public void setPropertyKeyKeyId(String propertyKeyKeyId) {
        PropertyKeyKeyId = propertyKeyKeyId;
    }

    public void setPropertyBorrowKeyId(String propertyBorrowKeyId) {
        PropertyBorrowKeyId = propertyBorrowKeyId;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public void setUserKeyId(String userKeyId) {
        UserKeyId = userKeyId;
    }

    public void setDeptKeyId(String deptKeyId) {
        DeptKeyId = deptKeyId;
    }

    public void setBorrow(boolean borrow) {
        mIsBorrow = borrow;
    }

    public CommentBorrowOrReturnKeyApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // The same five parameters go to both paths; only the path differs. For example,
        // setBorrow(true) gives the borrow-key path and setBorrow(false) gives the Return-key
        // path.
        return mIsBorrow ? "wechat/property-common-borrow-key" : "wechat/property-common-Return-key";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("PropertyKeyKeyId", PropertyKeyKeyId);
        map.put("PropertyBorrowKeyId", PropertyBorrowKeyId);
        map.put("EmployeeNo", EmployeeNo);
        map.put("UserKeyId", UserKeyId);
        map.put("DeptKeyId", DeptKeyId);
        return map;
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
