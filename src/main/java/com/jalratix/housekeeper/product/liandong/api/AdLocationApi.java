/*
 * Asks the AdLocation path for the entries of one fixed ad location; no caller input is needed, so
 * every instance sends the same two parameters.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.ADLocationBean;

import java.util.HashMap;

/**
 * 获取banner
 */
public class AdLocationApi extends LDApi {

    public AdLocationApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        return "AdLocation";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> m = new HashMap<>();
        m.put("adLocation", "联动APP发现页");
        // useCompanyCode is sent as a Boolean true, not as text.
        m.put("useCompanyCode", true);

        return m;
    }

    @Override
    public Class<?> getBean() {
        return ADLocationBean.class;
    }
}
