/*
 * Lists channel inquiries by posting a ChannelCallParamsModel as the body, and parses the reply as
 * ChannelCallBean. The path is chosen on the replace-URL flag alone, between
 * "customer/all-channel" and the older web-API path.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.ChannelCallBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class ChannelCallApi extends AgencyApi {
    /**
     * Despite its name, this holds one ChannelCallParamsModel, not a list. It is returned as the
     * body and is null until set.
     */
    private ChannelCallParamsModel channelcall_lists;

    public ChannelCallParamsModel getChannelcall_lists() {
        return channelcall_lists;
    }

    public void setChannelcall_lists(ChannelCallParamsModel channelcall_lists) {
        this.channelcall_lists = channelcall_lists;
    }

    public ChannelCallApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ?
                "customer/all-channel" : "WebApiCustomer/get_channelinquiry_list";
    }

    @Override
    public Object getParams() {
        return channelcall_lists;
    }

    @Override
    public Class<?> getBean() {
        return ChannelCallBean.class;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

}
