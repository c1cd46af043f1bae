/*
 * Sends a list of take-see follow-up records to the agency server as a POST. getPath and getParams
 * test the same three conditions: the replace-URL flag, a Shenzhen city or a Chongqing city.
 * Because of that, the newer "Inquiry/add-takesee-follow" path is always paired with the
 * "TakeSees" key, and the older path with "InquiryTakeSeeFollows". Callers set the list, and
 * optionally the mobile flag, before the request is built.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.InquiryTakeSeeFollow;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTake2SeeRecordsApi extends AgencyApi {

    private List<InquiryTakeSeeFollow> InquiryTakeSeeFollows;

    /**
     * Defaults to true, so the request carries IsMobileRequest true unless setMobileRequest(false)
     * is called.
     */
    private boolean IsMobileRequest = true;

    public void setInquiryTakeSeeFollows(List<InquiryTakeSeeFollow> inquiryTakeSeeFollows) {
        InquiryTakeSeeFollows = inquiryTakeSeeFollows;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    public AddTake2SeeRecordsApi(Context context,
                                 ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // Chongqing is listed here as in getParams, so Chongqing uses the new path with
        // the new "TakeSees" key.
        return ApiReplaceUtil.shouldReplaceUrl(mContext) || CityCodeUtil.isShenZhen(mContext) || CityCodeUtil.isChongQing(mContext) ?
                "Inquiry/add-takesee-follow" : "WebApiCustomer/add_inquiry_takesee_follow";
    }

    @Override
    public Object getParams() {
        // Starts from a fresh map rather than getBaseField, so IsMobileRequest comes only from
        // this class's own field.
        Map<String, Object> map = new HashMap<>();
        if (ApiReplaceUtil.shouldReplaceUrl(mContext) || CityCodeUtil.isShenZhen(mContext) || CityCodeUtil.isChongQing(mContext)) {
            map.put("TakeSees", InquiryTakeSeeFollows);
        } else {
            map.put("InquiryTakeSeeFollows", InquiryTakeSeeFollows);
        }
        map.put("IsMobileRequest", IsMobileRequest);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }
}
