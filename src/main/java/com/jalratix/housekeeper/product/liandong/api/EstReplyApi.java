/*
 * Lists estate comments a page at a time on the EstReply path; the caller picks the estate, reply
 * type, list type and paging before getParams builds the map.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.EstReplyListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 楼盘评论列表 楼盘点评 或者楼盘心得
 */
public class EstReplyApi extends LDApi {

    private String estId;
    /**
     * Defaults to 1; EstReplyListOfDetailApi sends 999 on the same path instead.
     */
    private int replyType = 1;
    /**
     * Sent under the lower-case key type, separate from ReplyType, and defaults to 0.
     */
    private int type = 0;

    private int _rCnt = 20;
    private int _index;

    public EstReplyApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void set_index(int _index) {
        this._index = _index;
    }

    public void set_rCnt(int _rCnt) {
        this._rCnt = _rCnt;
    }

    public void setEstId(String estId) {
        this.estId = estId;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getPath() {
        return "EstReply";
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        // The estate id is the only optional key, so with no estId the list is queried by type and
        // paging alone.
        if (!TextUtils.isEmpty(estId))
            m.put("EstId", estId);
        m.put("ReplyType", replyType);
        m.put("_rCnt", _rCnt);
        m.put("_index", _index);
        m.put("type", type);

        return m;
    }

    @Override
    public Class<?> getBean() {
        return EstReplyListBean.class;
    }
}
