/*
 * Base for DAS requests: the base URL comes from DASUrls for the context, getHeaders returns null
 * unless a subclass overrides it, and isAplusPath tells subclasses which path style the base URL
 * calls for.
 */
package com.jalratix.housekeeper.product.agency.dascom.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.BaseApi;
import com.jalratix.housekeeper.product.agency.dascom.constant.DASUrls;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.Map;

public abstract class DASApi extends BaseApi {

    public DASApi(Context context, ResponseListener listener) {

        super(context, listener);
    }


    @Override
    public String getBaseUrl() {

        return DASUrls.getDASUrls(mContext);
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    public boolean isAplusPath(){

        // With replacement on and "center" in the URL this returns true; otherwise only "Dascom"
        // or "api/WebApiCenter" in the URL gives true.
        if(ApiReplaceUtil.shouldReplaceUrl(mContext) && getBaseUrl().contains("center")){
            return true;
        }
        return getBaseUrl().contains("Dascom")||getBaseUrl().contains("api/WebApiCenter");

    }
}
