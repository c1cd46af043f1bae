/*
 * POSTs the image string passed at construction to ReplyImg and reads the answer as
 * ReplyUploadBean.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.ReplyUploadBean;

import java.util.HashMap;

public class PostReplyImgApi extends LDApi {
    private String imgData;

    public PostReplyImgApi(Context context, ResponseListener responseListener, String imgData) {
        super(context, responseListener);
        this.imgData = imgData;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public String getPath() {
        return "ReplyImg";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> map = new HashMap<>();
        // ReplyId is fixed at the string "0" for every upload from this class. ImgData carries the
        // constructor's string unchanged, with no encoding or size check done here.
        map.put("ReplyId", "0");
        map.put("ImgData", imgData);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return ReplyUploadBean.class;
    }
}
