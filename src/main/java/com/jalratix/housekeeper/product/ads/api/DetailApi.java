/*
 * Fetches one advert's detail. The id from setPostid is sent as AdvertKeyId in a POST body, and
 * the reply is parsed into Detail. The path switches on ApiReplaceUtil.shouldReplaceUrl.
 */
package com.jalratix.housekeeper.product.ads.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.ads.bean.Detail;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/***
 * 查询详情
 */

public class DetailApi extends AdsApi {

    private String postid;
    public String getPostid() {
        return postid;
    }
    public void setPostid(String postid) {
        this.postid = postid;
    }
    public DetailApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)){
            return "advert/property-detail";
        }
        return "WebApiAdvert/advert-propertys-detail";
    }

    @Override
    public Object getParams() {
        // The id is written each time the body is built, so calling setPostid again before
        // resending replaces it. A null id is stored as a null value rather than left out.
        map.put("AdvertKeyId",postid);
        return map;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Class<?> getBean() {
        return Detail.class;
    }


}
