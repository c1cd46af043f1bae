/*
 * Describes a request for one activity on the Activity path: the caller sets the activity id, and
 * the overrides supply the path, an id parameter and ActDetailBean as the expected reply type.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.ActDetailBean;

import java.util.HashMap;
import java.util.Map;

public class ActDetailApi extends LDApi {

    /**
     * Stays null until setActId is called, and getParams puts it under id even then.
     */
    private String actId;

    public ActDetailApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    @Override
    public String getPath() {
        return "Activity";
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        m.put("id", actId);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return ActDetailBean.class;
    }

}
