/*
 * Loads the channel inquiry details for one key ID by posting a CallInfoParamsModel as the body,
 * and parses the reply as CallInfoBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.CallInfoBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class CallInfoApi extends AgencyApi {
    private CallInfoParamsModel callInfoParamsModel;

    public CallInfoParamsModel getCallInfoParamsModel() {
        return callInfoParamsModel;
    }

    public void setCallInfoParamsModel(CallInfoParamsModel callInfoParamsModel) {
        this.callInfoParamsModel = callInfoParamsModel;
    }

    public CallInfoApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // Only the replace-URL flag picks the path here; city codes play no part, unlike in
        // CalendarJourneyApi.
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ?
                "customer/channel-records" : "WebApiCustomer/get_channelinquirydetail_list";
    }

    @Override
    public Object getParams() {
        // The model is returned as is, and it is null until setCallInfoParamsModel is called.
        return callInfoParamsModel;
    }

    @Override
    public Class<?> getBean() {
        return CallInfoBean.class;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }
}
