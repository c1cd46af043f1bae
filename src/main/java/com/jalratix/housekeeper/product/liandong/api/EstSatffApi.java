/*
 * Lists the staff attached to one estate from the EstStaff path, a page at a time. The caller sets
 * estId, the start index and optionally the page size before the parameters are read.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.EstStaffListBean;

import java.util.HashMap;

public class EstSatffApi extends LDApi {

    private String estId;
    /**
     * Page size is 20 unless set_rCnt changes it, and both paging values are sent as ints.
     */
    private int _rCnt = 20;
    private int _index;

    public EstSatffApi(Context context, ResponseListener responseListener) {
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
        return "EstStaff";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> m = new HashMap<>();
        m.put("_rCnt", _rCnt);
        m.put("_index", _index);
        // EstId is put even when it is null.
        m.put("EstId", estId);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return EstStaffListBean.class;
    }
}
