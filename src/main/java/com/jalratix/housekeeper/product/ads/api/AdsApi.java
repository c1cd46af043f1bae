/*
 * Base for the advert requests. The base URL is the configured domain plus "/api/", headers come
 * from AgencyHeader for the request's context, and the method defaults to POST. Subclasses supply
 * a path, a body and a bean class, and usually fill the shared map inside getParams.
 */
package com.jalratix.housekeeper.product.ads.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.BaseApi;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.constant.AgencyHeader;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告接口基类
 */

public abstract class AdsApi extends BaseApi {
    /**请求绝对路径**/
    protected String absolutePath = "/1";

    /**版本号**/
    protected String version = "v2.0";

    /**时间戳**/
    protected String timeTamp;

    /**随机字符串**/
    protected String nonce;

    protected String temp;

    /**
     * There is one map per instance. Keys put by an earlier getParams call stay until they are
     * overwritten or removed.
     */
    protected HashMap<String, Object> map = new HashMap<>();
    /***获取默认参数**/
    public HashMap<String, Object> getMap() {
        return map;
    }
    private String pathRoot;
    public AdsApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
        // The domain is read once at construction, so a later domain change does not reach an
        // existing instance.
        this.pathRoot = ApiDomainUtil.getApiDomainUtil().getAPlusDomain(context)+ "/api/";
    }

    @Override
    public String getBaseUrl() {
        return pathRoot;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AgencyHeader.getHeaders(mContext);
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
