/*
 * Sends a punch-in to the fixed path "external/punchin". The caller sets the agent's identity,
 * department, role, store and both coordinate lists through setters. getParams then packs all
 * eight values into one map. Every key is sent whether or not its setter ran.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡api
 */

public class PunChinApi extends AgencyApi {
    private String mUserKeyId;// 经纪人的KeyId

    public String getUserKeyId() {
        return mUserKeyId;
    }

    public void setUserKeyId(String userKeyId) {
        mUserKeyId = userKeyId;
    }

    /**
     * The setter keeps the caller's list reference, so edits made to that list after
     * setStoreCoordinate still show up in the next getParams.
     */
    private List<String> mStoreCoordinate;// 商铺坐标

    public List<String> getStoreCoordinate() {
        return mStoreCoordinate;
    }

    public void setStoreCoordinate(List<String> storeCoordinate) {
        mStoreCoordinate = storeCoordinate;
    }

    /**
     * Held the same way as the store list. Nothing here reads or reorders the entries, so their
     * order passes through as given.
     */
    private List<String> mUserCoordinate;// 经纪人当前坐标

    public List<String> getUserCoordinate() {
        return mUserCoordinate;
    }

    public void setUserCoordinate(List<String> userCoordinate) {
        mUserCoordinate = userCoordinate;
    }

    private String mUserName;

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public PunChinApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    private String mStaffNo;// 经纪人StaffNo

    public String getStaffNo() {
        return mStaffNo;
    }

    public void setStaffNo(String staffNo) {
        mStaffNo = staffNo;
    }

    /**
     * Sent under the key "DeptmentKeyid", spelled exactly like the field, not "DepartmentKeyId" as
     * in PropertyShareLogApi.
     */
    private String mDeptmentKeyid; // 经纪人部门Keyid

    public String getDeptmentKeyid() {
        return mDeptmentKeyid;
    }

    public void setDeptmentKeyid(String deptmentKeyid) {
        mDeptmentKeyid = deptmentKeyid;
    }

    private String mRoleCode;

    public String getRoleCode() {
        return mRoleCode;
    }

    public void setRoleCode(String roleCode) {
        mRoleCode = roleCode;
    }

    private String mStoreKeyId; // 所属商铺的KeyId

    public String getStoreKeyId() {
        return mStoreKeyId;
    }

    public void setStoreKeyId(String storeKeyId) {
        mStoreKeyId = storeKeyId;
    }

    @Override
    public String getPath() {
        return "external/punchin";
    }

    @Override
    public Object getParams() {
        // Built from an empty map, not getBaseField, so only these eight keys go out. Any unset
        // String or list is sent as null.
        Map<String, Object> params = new HashMap<>();
        params.put("UserKeyId",mUserKeyId);
        params.put("StaffNo",mStaffNo);
        params.put("DeptmentKeyid",mDeptmentKeyid);
        params.put("RoleCode",mRoleCode);
        params.put("StoreKeyId",mStoreKeyId);
        // The lists go in as List objects, not joined strings, so their serialized form is left to
        // the request layer.
        params.put("StoreCoordinate",mStoreCoordinate);
        params.put("UserCoordinate",mUserCoordinate);
        params.put("UserName",mUserName);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
