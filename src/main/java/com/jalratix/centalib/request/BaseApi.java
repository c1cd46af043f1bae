/*
 * Request base whose full URL is the base URL followed by the path, with subclasses supplying
 * both.
 */
package com.jalratix.centalib.request;

import android.content.Context;

import com.android.volley.custom.RequestApi;
import com.android.volley.custom.ResponseListener;

public abstract class BaseApi extends RequestApi {

    public BaseApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public abstract String getBaseUrl();

    public abstract String getPath();

    @Override
    public String getUrl() {
        // Plain concatenation adds no separator, so one of the two parts must carry the slash.
        return getBaseUrl() + getPath();
    }
}
