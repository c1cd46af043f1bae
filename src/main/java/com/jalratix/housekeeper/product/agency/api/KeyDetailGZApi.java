/*
 * Holds four caller-set strings and posts them as a HashMap body to a fixed centabox-switch path,
 * mapping the reply to KeyDetailGZBO. Unlike KeyDetailApi, the body carries KeyNo and has no
 * EmployeeNo.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.KeyDetailGZBO;

import java.util.HashMap;
import java.util.Map;

public class KeyDetailGZApi extends AgencyApi {

    public KeyDetailGZApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    /**
     * 房源唯一码
     */
    private String PropertyKeyKeyId;
    public String getPropertyKeyKeyId() {
        return PropertyKeyKeyId;
    }

    public void setPropertyKeyKeyId(String propertyKeyKeyId) {
        PropertyKeyKeyId = propertyKeyKeyId;
    }
    /**
     * 用户ID
     */
    private String UserKeyId;
    public String getUserKeyId() {
        return UserKeyId;
    }

    public void setUserKeyId(String userKeyId) {
        UserKeyId = userKeyId;
    }

    private String DeptKeyId;
    public String getDeptKeyId() {
        return DeptKeyId;
    }

    public void setDeptKeyId(String deptKeyId) {
        DeptKeyId = deptKeyId;
    }


    /**
     * Like the other three fields, KeyNo is null until setKeyNo runs. Until then it is sent as a
     * null value under the KeyNo key.
     */
    private String KeyNo;
    public String getKeyNo() { return KeyNo; }

    public void setKeyNo(String keyNo) { KeyNo = keyNo; }



    @Override
    public String getPath() {
        return "wechat/centabox-switch";
    }

    @Override
    public Object getParams() {
        // A new map is made on each call from the current field values, so the order of setter
        // calls does not matter as long as all of them run before the body is built.
        Map<String,Object> params=new HashMap<>();
        params.put("UserKeyId",UserKeyId);
        params.put("DeptKeyId",DeptKeyId);
        params.put("PropertyKeyKeyId",PropertyKeyKeyId);
        params.put("KeyNo",KeyNo);

        return params;
    }

    @Override
    public Class<?> getBean() {
        return KeyDetailGZBO.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }




}
