/*
 * Builds a POST auto-complete request for public accounts from three settable fields. getParams
 * copies the fields into a fresh map on each call, so setters called afterwards do not change a
 * map already returned. getPath switches between two endpoint paths on
 * ApiReplaceUtil.shouldReplaceUrl(mContext), and ChannelShakeCusSearchBean is the class given by
 * getBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.ChannelShakeCusSearchBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class ChannelShakeCusSearchApi extends AgencyApi {
    private boolean IsMobileRequest;
    private String KeyWords;
    /**
     * Defaults to 0, and KeyWords to null, when unset; both are still put into the map.
     */
    private int TopCount;

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public int getTopCount() {
        return TopCount;
    }

    public void setTopCount(int topCount) {
        TopCount = topCount;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setIsMobileRequest(boolean isMobileRequest) {
        this.IsMobileRequest = isMobileRequest;
    }

    public ChannelShakeCusSearchApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ? "common/user-public-acount-auto-complete" : "WebApiCommon/get_user_publicacount_auto_complete";
    }


    @Override
    public Object getParams() {
        // Keys match the field names with their capitals, and every key is present even when its
        // value is null, 0 or false.
        Map<String, Object> map = new HashMap<>();
        map.put("TopCount", TopCount);
        map.put("KeyWords", KeyWords);
        map.put("IsMobileRequest", IsMobileRequest);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return ChannelShakeCusSearchBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
