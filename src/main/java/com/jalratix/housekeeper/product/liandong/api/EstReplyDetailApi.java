/*
 * Fetches one estate comment from the EstReply path by the id set through setReplyId before the
 * parameters are read.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.EstReplyDetaliBean;

import java.util.HashMap;
import java.util.Map;

public class EstReplyDetailApi extends LDApi {

    /**
     * Stays null until setReplyId is called.
     */
    private String replyId;

    public EstReplyDetailApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    @Override
    public String getPath() {
        return "EstReply";
    }

    @Override
    public Object getParams() {

        Map<String, Object> m = new HashMap<>();
        m.put("replyId", replyId);
        // loadReplies is sent as 0 on every call; child replies are paged separately by
        // EstReplyListOfDetailApi.
        m.put("loadReplies", 0);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return EstReplyDetaliBean.class;
    }
}
