/*
 * Posts a CalendarJourneyRecordModel, supplied via setModel, as the request body, and maps the
 * reply to MeetSeeBean. The path is chosen anew on each call from the context.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.CalendarJourneyRecordModel;
import com.jalratix.housekeeper.product.agency.bean.MeetSeeBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;

public class MeetSeeRecordApi extends AgencyApi{
    private CalendarJourneyRecordModel model;

    public CalendarJourneyRecordModel getModel() {
        return model;
    }

    public void setModel(CalendarJourneyRecordModel model) {
        this.model = model;
    }

    public MeetSeeRecordApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // If either ApiReplaceUtil.shouldReplaceUrl or CityCodeUtil.isShenZhen is true, the
        // customer/takingsees path is used. The WebApiCustomer path is used only when both are
        // false.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)||
            CityCodeUtil.isShenZhen(mContext)) {
            return "customer/takingsees";
        }
        return "WebApiCustomer/get_all_takingsee";
    }

    @Override
    public Object getParams() {
        return model;
    }

    @Override
    public Class<?> getBean() {
        return MeetSeeBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

}
