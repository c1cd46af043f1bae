/*
 * Posts a list of follow record keys together with one property key to the fixed path
 * property/follow-marktop and maps the reply to the generic AgencyBean. Both values are write-only
 * through setters and stay null until set.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;
import java.util.List;

public class PropFollowMarkTopApi extends AgencyApi {

    /**
     * The list is stored by reference as given, so changes the caller makes to it before getParams
     * runs are included in the request.
     */
    private List<String> PropertyFollowKeyIds;

    private String PropertyKeyId;

    public PropFollowMarkTopApi(Context context, ResponseListener l) {
        super(context, l);
    }

    public void setPropertyFollowKeyIds(List<String> propertyFollowKeyIds) {
        PropertyFollowKeyIds = propertyFollowKeyIds;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    @Override
    public String getPath() {
        // Unlike most endpoints here, this path does not switch on ApiReplaceUtil.
        return "property/follow-marktop";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PropertyFollowKeyIds", PropertyFollowKeyIds);
        params.put("PropertyKeyId", PropertyKeyId);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
