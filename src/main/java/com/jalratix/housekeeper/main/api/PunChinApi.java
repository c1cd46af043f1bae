/*
 * Posts a punch-in record to external/punchin and reads the reply into AgencyBean. The base URL
 * and headers come from AgencyApi rather than HKApi. The user fields are read from
 * PermUserUtil.getIdentify() when getParams runs, while the store id and the two coordinate
 * strings must be set through the setters beforehand.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

import java.util.HashMap;
import java.util.Map;

public class PunChinApi extends AgencyApi {

    private String mStoreKeyId;
    private String mStoreCoordinate;
    private String mUserCoordinate;

    public PunChinApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setStoreCoordinate(String mStoreCoordinate) {
        this.mStoreCoordinate = mStoreCoordinate;
    }

    public void setUserCoordinate(String mUserCoordinate) {
        this.mUserCoordinate = mUserCoordinate;
    }

    public void setStoreKeyId(String mStoreKeyId) {
        this.mStoreKeyId = mStoreKeyId;
    }

    @Override
    public String getPath() {
        return "external/punchin";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        // getIdentify() is called again for each field, so every value reflects the identity as it
        // stands when the parameters are built. An identity must already be available at that
        // moment.
        params.put("UserKeyId", PermUserUtil.getIdentify().getUId());
        params.put("StaffNo", PermUserUtil.getIdentify().getUserNo());
        params.put("DeptmentKeyId", PermUserUtil.getIdentify().getDepartId());
        params.put("RoleCode", PermUserUtil.getIdentify().getRoleCode());
        // Any store id or coordinate left unset is sent as null under its key.
        params.put("StoreKeyId", mStoreKeyId);
        params.put("StoreCoordinate", mStoreCoordinate);
        params.put("UserCoordinate", mUserCoordinate);
        params.put("UserName", PermUserUtil.getIdentify().getUName());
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
