/*
 * POSTs to Agree for one reply of one estate, with both ids given at construction. It reads the
 * answer as AddReplyBean, the same bean InfoReplyApi uses.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.AddReplyBean;

import java.util.HashMap;

public class ReplyZanApi extends LDApi {
    private String estId;
    private String replyId;

    public ReplyZanApi(Context context, ResponseListener responseListener, String estId, String replyId) {
        super(context, responseListener);
        this.estId = estId;
        this.replyId = replyId;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public String getPath() {
        return "Agree";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("EstId", estId);
        // Target is fixed at "1" with the reply id as TargetValue. Enabled is always true, so this
        // class never sends Enabled false.
        map.put("Target", "1");
        map.put("TargetValue", replyId);
        map.put("Enabled", true);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AddReplyBean.class;
    }
}
