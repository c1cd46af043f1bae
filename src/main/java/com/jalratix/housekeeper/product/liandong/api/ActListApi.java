/*
 * Builds a paged activity list request on the same Activity path that ActDetailApi uses, so the
 * two are told apart only by the parameters they send.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.ActListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 发现活动 列表
 */
public class ActListApi extends LDApi {

    /**
     * 下标
     */
    private int _index;

    public ActListApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void set_index(int _index) {
        this._index = _index;
    }

    @Override
    public String getPath() {
        return "Activity";
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        // Page size is fixed at 20 here, and unlike ActListOfEstApi there is no setter for it, so
        // callers can only move _index.
        m.put("_rCnt", 20);
        m.put("_index", _index);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return ActListBean.class;
    }
}
