/*
 * Sends a reservation follow-up by POST and expects an AgencyBean. It holds two alternative
 * parameter models, and both the endpoint and the model are chosen per city at call time. getPath
 * and getParams use the same three checks, so a given context always pairs the new path with the
 * GZ model and the old path with the AddMeetSeeModel. A caller should therefore fill the model
 * that matches the current city.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AddMeetSeeModel;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.GZAddMeetSeeModel;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;

/**
 * 预约看房api
 * 输入参数类 AddMeetSeeModel 或 GZAddMeetSeeModel
 */

// 新接口的城市使用 GZAddMeetSeeModel 作为参数
public class AddMeetSeeApi extends AgencyApi {
    /**
     * Sent only when none of the three city checks passes; otherwise it is ignored even if set.
     */
    private AddMeetSeeModel addMeetSeeModel;
    /**
     * Sent when ApiReplaceUtil.shouldReplaceUrl, Shenzhen or Chongqing is true; if it was not set
     * in that case the body is null.
     */
    private GZAddMeetSeeModel mGZAddMeetSeeModel;

    public AddMeetSeeModel getAddMeetSeeModel() {
        return addMeetSeeModel;
    }

    public void setAddMeetSeeModel(AddMeetSeeModel addMeetSeeModel) {
        this.addMeetSeeModel = addMeetSeeModel;
    }

    public void setGZAddMeetSeeModel(GZAddMeetSeeModel GZAddMeetSeeModel) {
        mGZAddMeetSeeModel = GZAddMeetSeeModel;
    }

    public AddMeetSeeApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        // Path and model are chosen by the same cities, so Chongqing gets the new path with the GZ
        // model in getParams.
        if (!ApiReplaceUtil.shouldReplaceUrl(mContext) && !CityCodeUtil.isShenZhen(mContext) && !CityCodeUtil.isChongQing(mContext)) {
            // Reached only when all three checks are false, the exact opposite of the branch in
            // getParams that picks the GZ model.
            return "WebApiCustomer/add_inquiry_follow";
        } else {
            return "Inquiry/add-reserve-follow";
        }
    }

    @Override
    public Object getParams() { //根据城市选择 model
        // Same condition as getPath's else branch, written positively, so changing the city list
        // in one method means changing it in the other to keep path and body matched.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext) || CityCodeUtil.isChongQing(mContext) || CityCodeUtil.isShenZhen(mContext)) {
            return mGZAddMeetSeeModel;
        } else {
            return addMeetSeeModel;
        }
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
