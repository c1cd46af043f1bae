/*
 * Posts a single follow record key and a property key to the fixed path
 * property/follow-marktop-cancel and maps the reply to AgencyBean; it takes one key where
 * PropFollowMarkTopApi takes a list.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;

public class PropFollowMarkTopCancelApi extends AgencyApi {

    /**
     * Only setters exist for both keys, and any key left unset is sent as a null entry.
     */
    private String PropertyFollowKeyId;

    private String PropertyKeyId;

    public PropFollowMarkTopCancelApi(Context context, ResponseListener l) {
        super(context, l);
    }

    public void setPropertyFollowKeyId(String propertyFollowKeyId) {
        PropertyFollowKeyId = propertyFollowKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    @Override
    public String getPath() {
        return "property/follow-marktop-cancel";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PropertyFollowKeyId", PropertyFollowKeyId);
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
