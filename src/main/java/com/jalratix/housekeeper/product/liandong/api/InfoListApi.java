/*
 * Requests a list from the Info path through the LDApi base and binds the reply to InfoListBean.
 * The params are a fixed _rCnt of 20, the caller-set _index, and follow fixed at 0.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.InfoListBean;

import java.util.HashMap;
import java.util.Map;

public class InfoListApi extends LDApi {
    /**
     * Read each time getParams runs. It stays 0 until set_index is called.
     */
    private int _index;

    public void set_index(int _index) {
        this._index = _index;
    }

    public InfoListApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        return "Info";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("_rCnt", 20);
        params.put("_index", _index);
        params.put("follow", 0);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return InfoListBean.class;
    }
}
