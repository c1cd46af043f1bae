/*
 * Posts a CalendarJourneyRecordModel to list an agent's journey records, with the reply parsed as
 * Take2SeeBO. The path depends on two context checks: ApiReplaceUtil.shouldReplaceUrl and
 * CityCodeUtil.isShenZhen.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.CalendarJourneyRecordModel;
import com.jalratix.housekeeper.product.agency.bean.Take2SeeBO;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;

/**
 * 经纪人行程追踪
 */
public class Take2SeeRecordApi extends AgencyApi {
    private CalendarJourneyRecordModel mCalendarJourneyRecordModel;


    /**
     * getModel and setModel read and write the body that getParams sends unchanged.
     */
    public CalendarJourneyRecordModel getModel() {
        return mCalendarJourneyRecordModel;
    }

    public void setModel(CalendarJourneyRecordModel model) {
        mCalendarJourneyRecordModel = model;
    }

    public Take2SeeRecordApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {

        // Either check alone selects customer/takesees. For example, with shouldReplaceUrl false
        // but a Shenzhen context, the path is still customer/takesees. Only when both are false is
        // WebApiCustomer/get_all_takesee used.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext) || CityCodeUtil.isShenZhen(mContext)) {
            return "customer/takesees";
        } else {
            return  "WebApiCustomer/get_all_takesee";
        }
    }

    @Override
    public Object getParams() {
        return mCalendarJourneyRecordModel;
    }

    @Override
    public Class<?> getBean() {
        return Take2SeeBO.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
