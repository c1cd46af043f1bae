/*
 * Posts the user's feedback text to the Feedback path and reads the reply as RcodeBean. setContent
 * must be called before the request builds its parameters, because getParams reads the field at
 * that point.
 */
package com.jalratix.housekeeper.main.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.main.bean.RcodeBean;

import java.util.HashMap;
import java.util.Map;

public class FeedbackApi extends HKApi {

    private String Content;

    public FeedbackApi(Context mContext, ResponseListener listener) {
        super(mContext, listener);
    }

    public void setContent(String content) {
        Content = content;
    }


    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public String getPath() {
        return "Feedback";
    }

    @Override
    public Object getParams() {
        Map<String,Object> params=new HashMap<>();
        // If the content was never set, a null value is sent under the Content key.
        params.put("Content", Content);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return RcodeBean.class;
    }
}
