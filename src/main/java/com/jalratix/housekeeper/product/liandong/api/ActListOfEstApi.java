/*
 * Requests the activities of one estate, a page at a time, from the Activity path. The caller sets
 * estId and the page position, and may change the page size, before the parameters are read.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.ActListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 楼盘活动
 */
public class ActListOfEstApi extends LDApi {

    private int _index;//下标
    private int _rCnt = 20;//查询数量 默认为20
    private String estId;

    public ActListOfEstApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void set_index(int _index) {
        this._index = _index;
    }

    public void set_rCnt(int _rCnt) {
        this._rCnt = _rCnt;
    }

    public void setEstId(String estId) {
        this.estId = estId;
    }


    @Override
    public String getPath() {
        return "Activity";
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        m.put("_rCnt", _rCnt);
        m.put("_index", _index);
        // EstId is put even while estId is still null, so an unset id goes into the map as a null
        // value.
        m.put("EstId", estId);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return ActListBean.class;
    }
}
