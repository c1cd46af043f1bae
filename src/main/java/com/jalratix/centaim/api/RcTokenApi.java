package com.jalratix.centaim.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centaim.bean.RcTokenBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets a user's IM token from the Rong Cloud server, which registers the user's name and portrait
 * with it; the reply is parsed into RcTokenBean. The user id is required, name and portrait may be
 * left unset.
 */
public class RcTokenApi extends RcApi {

    private String userId;
    private String name;
    private String portraitUri;

    /**
     * The listener's response() receives an RcTokenBean.
     */
    public RcTokenApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    @Override
    public String getPath() {
        return "/user/getToken.json";
    }

    @Override
    public int getMethod() {
        // With POST the Map becomes the body, so getRealUrl adds nothing to the URL.
        return Request.Method.POST;
    }

    @Override
    public Object getParams() {
        // Name and portrait go in as null when they are unset.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("name", name);
        params.put("portraitUri", portraitUri);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return RcTokenBean.class;
    }
}
