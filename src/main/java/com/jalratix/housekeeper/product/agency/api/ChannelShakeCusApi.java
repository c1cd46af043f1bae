/*
 * Describes a POST request for a public-channel inquiry list. The caller stores a
 * ChannelCallParamsModel through the setter, and getParams returns that same object unchanged as
 * the request parameters. getPath picks one of two endpoint paths depending on
 * ApiReplaceUtil.shouldReplaceUrl(mContext), and ChannelCallBean is the class given by getBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.ChannelCallBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class ChannelShakeCusApi extends AgencyApi {
    /**
     * Stays null until setChannelcall_lists is called, and getParams then returns null as the
     * parameter object.
     */
    private ChannelCallParamsModel channelcall_lists;

    public ChannelCallParamsModel getChannelcall_lists() {
        return channelcall_lists;
    }

    public void setChannelcall_lists(ChannelCallParamsModel channelcall_lists) {
        this.channelcall_lists = channelcall_lists;
    }

    public ChannelShakeCusApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ? "customer/public-channel" : "WebApiCustomer/get_publicchannelinquiry_list";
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
        return Request.Method.POST;
    }
}
