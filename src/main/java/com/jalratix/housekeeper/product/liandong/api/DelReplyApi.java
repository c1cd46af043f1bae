/*
 * Builds a request that removes one estate comment by id on the EstReply path, which is also the
 * path used to post, list and fetch comments.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.AddReplyBean;

import java.util.HashMap;

/**
 * 删除 楼盘评论 楼盘点评 或者楼盘心得
 */
public class DelReplyApi extends LDApi {

    private String replyId;

    public DelReplyApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    @Override
    public int getMethod() {
        // Uses method code 3, as DelFollowEstApi does; the lower-case replyId key matches
        // EstReplyDetailApi rather than the capitalised keys used when posting.
        return 3;
    }

    @Override
    public String getPath() {
        return "EstReply";
    }

    @Override
    public Object getParams() {

        HashMap<String, Object> m = new HashMap<>();
        m.put("replyId", replyId);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return AddReplyBean.class;
    }
}
