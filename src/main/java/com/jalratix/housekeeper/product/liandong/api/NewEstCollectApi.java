/*
 * Requests FollowEstate sorted by ModDate and reads the reply as EstListBean. It sends _rCnt fixed
 * at 20 and the caller's _index.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.EstListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏楼盘列表
 */
public class NewEstCollectApi extends LDApi {
    private int _index;


    public void set_index(int _index) {
        this._index = _index;
    }

    public NewEstCollectApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        return "FollowEstate";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("_rCnt", 20);
        // Unlike the Info list calls, _index goes out as a String here, so an _index of 3 is sent
        // as "3". It is "0" until set_index is called.
        params.put("_index", String.valueOf(_index));
        params.put("_sort", "ModDate");
        return params;
    }

    @Override
    public Class<?> getBean() {
        return EstListBean.class;
    }
}
