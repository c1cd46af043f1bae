/*
 * Asks for recommended properties with a fixed count, choosing the path by
 * ApiReplaceUtil.shouldReplaceUrl and parsing the reply as PropListsBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PropListsBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 智能推荐
 */

public class RecommendApi extends AgencyApi {

    public RecommendApi(Context mContext, ResponseListener mListener) {
        super(mContext, mListener);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/recommends";
        }
        return "WebApiProperty/recommend_property";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        // The count is fixed at 5 with no setter, so every instance asks for the same number;
        // changing it means editing this value.
        params.put("GetCount", 5);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return PropListsBean.class;
    }
}
