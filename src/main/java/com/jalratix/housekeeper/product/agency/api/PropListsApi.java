package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PropListsBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/**
 * 房源列表: property list and search, the filter body being the GetPropsParamReqModel set by the
 * caller. Tianjin and Shenzhen use PropListsNewApi instead.
 */
public class PropListsApi extends AgencyApi {

    private GetPropsParamReqModel propLists;

    public PropListsApi(Context context, ResponseListener l) {
        super(context, l);
    }

    public GetPropsParamReqModel getPropLists() {
        return propLists;
    }

    public void setPropLists(GetPropsParamReqModel propLists) {
        this.propLists = propLists;
    }

    @Override
    public String getPath() {
        // Both routes post the same model and parse PropListsBean; only the path follows
        // ApiReplaceUtil.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/properties";
        }
        return "WebApiProperty/get_props";
    }

    @Override
    public Object getParams() {
        // Posted as is, and null until setPropLists is called.
        return propLists;
    }

    @Override
    public Class<?> getBean() {
        // The reply bean is the same whichever route was chosen.
        return PropListsBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
