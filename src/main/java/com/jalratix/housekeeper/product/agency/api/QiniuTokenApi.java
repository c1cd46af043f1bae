/*
 * Requests an upload credential from the fixed path "property/qiniu-up-certificate" with no
 * parameters and parses the reply into QiniuTokenBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.QiniuTokenBean;

/**
 * 获取七牛token接口
 */
public class QiniuTokenApi extends AgencyApi {

    public QiniuTokenApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "property/qiniu-up-certificate";
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public Class<?> getBean() {
        return QiniuTokenBean.class;
    }

    @Override
    public int getMethod() {
        // Method code 0, unlike the codes 1 and 2 returned by the other requests here.
        return 0;
    }
}
