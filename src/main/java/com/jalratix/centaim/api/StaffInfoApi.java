/*
 * Requests one staff member's details. The city code and staff number fixed at construction become
 * the two body params for the Staff path under the staff-info domain. getBean names ChatStaffBean
 * as the result type.
 */
package com.jalratix.centaim.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centaim.bean.ChatStaffBean;
import com.jalratix.centalib.request.BaseApi;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.constant.ApiDomainUtil;

import java.util.HashMap;
import java.util.Map;

public class StaffInfoApi extends BaseApi {


    private String cityCode;
    private String staffNo;

    public StaffInfoApi(Context context, ResponseListener responseListener, String cityCode, String staffNo) {
        super(context, responseListener);
        this.cityCode = cityCode;
        this.staffNo = staffNo;

    }

    @Override
    public String getBaseUrl() {
        return ApiDomainUtil.getApiDomainUtil().getStaffInfoUrl(mContext);
    }

    @Override
    public String getPath() {
        return "Staff";
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are rebuilt from shared preferences on each call. Missing strings become empty,
        // and a missing VERSION becomes the text "0". CompanyCode comes from the stored CITY_CODE,
        // not from the constructor's cityCode, so the two can differ.
        Map<String, String> headers = new HashMap<>();
        headers.put("channel", "none");
        headers.put("platform", "android");
        headers.put("CompanyCode", SprfUtil.getString(mContext, "CITY_CODE", ""));
        headers.put("Udid", SprfUtil.getString(mContext, "UDID", ""));
        headers.put("ClientVer", String.valueOf(SprfUtil.getInt(mContext, "VERSION", 0)));
        headers.put("HKSession", SprfUtil.getString(mContext, "HK_SESSION", ""));
        return headers;
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", cityCode);
        params.put("staffNo", staffNo);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return ChatStaffBean.class;
    }
}
