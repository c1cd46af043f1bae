package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.EstListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches the estates by name and parses the matches as EstListBean. The first 20 matches are
 * asked for; setSearchKey must be called before sending.
 */
public class NewEstSearchApi extends LDApi {

    private String searchKey;

    public NewEstSearchApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public String getPath() {
        return "Estate";
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        m.put("_rCnt", 20);
        m.put("_index", 0);
        m.put("EstName", searchKey);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return EstListBean.class;
    }
}
