/*
 * Pages through the child replies under one comment on the EstReply path. The caller sets the
 * parent replyId and the paging values, and may pass the last id already seen so that later pages
 * continue from it.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.EstReplyListBean;

import java.util.HashMap;
import java.util.Map;

public class EstReplyListOfDetailApi extends LDApi {

    //楼盘评论 楼盘点评 或者楼盘心得的列表 中的子评论
    private int _rCnt = 20;
    private int _index;
    private String replyId;
    private String lastqueryId;//存在是分页查询  不存在表示查询第一页

    public EstReplyListOfDetailApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void set_index(int _index) {
        this._index = _index;
    }

    public void set_rCnt(int _rCnt) {
        this._rCnt = _rCnt;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setLastqueryId(String lastqueryId) {
        this.lastqueryId = lastqueryId;
    }

    @Override
    public String getPath() {
        return "EstReply";
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        m.put("_rCnt", _rCnt);
        // _index is sent as its decimal text, so 2 becomes the string 2, while _rCnt stays an int.
        m.put("_index", String.valueOf(_index));
        m.put("replyId", replyId);
        if (!TextUtils.isEmpty(lastqueryId))
            m.put("lastqueryId", lastqueryId);
        // replyType 999 and type 0 are fixed here, and this replyType key is lower-case, unlike
        // the ReplyType key in EstReplyApi.
        m.put("replyType", 999);

        m.put("type", 0);
        return m;
    }

    @Override
    public Class<?> getBean() {
        return EstReplyListBean.class;
    }
}
