/*
 * Fetches the products of one estate from the Product path. The caller sets estId before the
 * parameters are read, and the reply is expected as an EstProductBean.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.EstProductBean;

import java.util.HashMap;

/**
 * 楼盘 产品
 */
public class EstProductApi extends LDApi {

    private String estId;

    public EstProductApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setEstId(String estId) {
        this.estId = estId;
    }

    @Override
    public String getPath() {
        return "Product";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> m = new HashMap<>();
        // The id is sent as EstId even when unset, so a missed setEstId call yields a null value.
        m.put("EstId", estId);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return EstProductBean.class;
    }
}
