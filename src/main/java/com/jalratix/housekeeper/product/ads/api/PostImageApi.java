/*
 * Fetches an advert's image list by sending its postid to WebApiAdvert/PostImageList with the
 * inherited POST and headers. The reply is parsed into PostImageListBean.
 */
package com.jalratix.housekeeper.product.ads.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.ads.bean.PostImageListBean;

/***
 * 根据房间postid获取出图片信息
 */

public class PostImageApi extends AdsApi {
    private String postid;
    public String getPostid() {
        return postid;
    }
    public void setPostid(String postid) {
        this.postid = postid;
    }

    public PostImageApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        return "WebApiAdvert/PostImageList";
    }

    @Override
    public Object getParams() {
        // The field is read only here, so setPostid must be called before the body is built.
        map.put("postid",postid);
        return map;
    }


    @Override
    public Class<?> getBean() {
        return PostImageListBean.class;
    }


}
