/*
 * Requests the AppVersion path with no parameters, on HKApi's base URL and headers, and parses the
 * response into AppVersionBean.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.bean.AppVersionBean;

public class AppVersionApi extends HKApi {

    public AppVersionApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    @Override
    public String getPath() {
        return "AppVersion";
    }

    @Override
    public Object getParams() {
        // Null means no parameter map is attached.
        return null;
    }

    @Override
    public Class<?> getBean() {
        return AppVersionBean.class;
    }
}
