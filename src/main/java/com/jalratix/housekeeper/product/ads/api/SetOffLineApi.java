/*
 * Takes a batch of adverts offline. The id list from setPostid is sent whole under KeyIds in a
 * POST body, and the reply is parsed into SimpleBean. The path switches on
 * ApiReplaceUtil.shouldReplaceUrl.
 */
package com.jalratix.housekeeper.product.ads.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.List;

/***
 * 下线接口
 */

public class SetOffLineApi extends AdsApi {

    private List<String> postid;

    public List<String> getPostid() {
        return postid;
    }

    public void setPostid(List<String> postid) {
        this.postid = postid;
    }

    public SetOffLineApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)){
            return "advert/batch-offline";
        }
        return "WebApiAdvert/batch-offline";
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Object getParams() {
        // The map holds the caller's list reference, not a copy. Changing that list after this
        // call changes what the map holds, and a null list is stored as null.
        map.put("KeyIds", postid);
        return map;
    }


    @Override
    public Class<?> getBean() {
        return SimpleBean.class;
    }


}
