/*
 * Describes a request to the AppConfig path with no parameters. It uses the base URL and headers
 * inherited from HKApi, and the response is read into AppConfigBean.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.bean.AppConfigBean;

public class AppConfigApi extends HKApi {

    public AppConfigApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    @Override
    public String getPath() {
        return "AppConfig";
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public Class<?> getBean() {
        return AppConfigBean.class;
    }
}
