/*
 * Fetches calendar journey entries by posting a CalendarJourneyModel as the whole request body,
 * and parses the reply as CalendarJourneyBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.CalendarJourneyBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;

public class CalendarJourneyApi extends AgencyApi {

    private CalendarJourneyModel calendarJourneyModel;

    public CalendarJourneyModel getCalendarJourneyModel() {
        return calendarJourneyModel;
    }

    public void setCalendarJourneyModel(CalendarJourneyModel calendarJourneyModel) {
        this.calendarJourneyModel = calendarJourneyModel;
    }

    public CalendarJourneyApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // Unlike AddTake2SeeRecordsApi, Chongqing is not part of this test, so only the
        // replace-URL flag or a Shenzhen city selects "customer/takemessages".
        return ApiReplaceUtil.shouldReplaceUrl(mContext) || CityCodeUtil.isShenZhen(mContext) ?
                "customer/takemessages" : "WebApiCustomer/get_gooutmessage_take_list";
    }

    @Override
    public Object getParams() {
        // Returns the model object itself rather than a map, so no getBaseField entries are added.
        // It is null until setCalendarJourneyModel is called.
        return calendarJourneyModel;
    }

    @Override
    public Class<?> getBean() {
        return CalendarJourneyBean.class;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }
}
