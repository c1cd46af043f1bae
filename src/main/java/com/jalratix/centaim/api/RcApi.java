/*
 * Abstract base for RC service requests. Subclasses inherit a base URL taken from the rc_api_url
 * string resource, headers built by RcHeader from the context, and a form-urlencoded body type.
 */
package com.jalratix.centaim.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centaim.R;
import com.jalratix.centaim.util.RcHeader;
import com.jalratix.centalib.request.BaseApi;

import java.util.Map;

public abstract class RcApi extends BaseApi {
    public RcApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getBaseUrl() {
        return mContext.getString(R.string.rc_api_url);
    }

    @Override
    public Map<String, String> getHeaders() {
        return RcHeader.getRcHeader(mContext);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }
}
