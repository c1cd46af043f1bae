/*
 * Builds the body for posting an estate comment or a reply to one: the caller fills fields through
 * setters, and getParams turns them into a map for the EstReply path. Null or empty optional
 * fields are left out, but the estate id, type, content and push flag are always sent.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.liandong.bean.AddReplyBean;
import com.jalratix.housekeeper.product.liandong.bean.Score;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发表 楼盘评论
 */
public class AddReplyApi extends LDApi {

    private String estId;
    /**
     * Defaults to 1 and is sent as an int, whereas ActReplyApi and EstZanApi send their reply type
     * as the text 1.
     */
    private int replyType = 1;
    private List<String> imgIds;
    private String replyContent;
    private List<Score> scoreList;
    /**
     * This is a primitive, so it is sent as false unless setIsToPush(true) is called.
     */
    private boolean isToPush;
    private String RootId;//根评论 Id
    private String ReplyToId;//父评论 id
    private String cityCode;
    private String staffNo;

    public AddReplyApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setEstId(String estId) {
        this.estId = estId;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setImgIds(List<String> imgIds) {
        this.imgIds = imgIds;
    }

    public void setScoreList(List<Score> scoreList) {
        this.scoreList = scoreList;
    }

    public void setIsToPush(boolean isToPush) {
        this.isToPush = isToPush;
    }

    public void setRootId(String rootId) {
        RootId = rootId;
    }

    public void setReplyToId(String replyToId) {
        ReplyToId = replyToId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getPath() {
        return "EstReply";
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        m.put("EstId", estId);
        m.put("ReplyType", replyType);
        // These two stored values are only defaults. A later put under the same key replaces them,
        // so a non-empty cityCode or staffNo set on this object wins; for example, a stored code A
        // combined with setCityCode(B) sends B.
        m.put("ReplyToCityCode", SprfUtil.getString(mContext, "CITY_CODE", ""));
        m.put("ReplyToStaffNo", SprfUtil.getString(mContext, "STAFF_NO", ""));
        m.put("ReplyContent", replyContent);

        // A null list is skipped, but an empty list is still sent.
        if (imgIds != null)
            m.put("ReplyImgIds", imgIds);

        if (scoreList != null)
            m.put("Scores", scoreList);

        m.put("IsToPush", isToPush);

        //========二级评论需要=========
        if (!TextUtils.isEmpty(RootId))
            m.put("RootId", RootId);

        if (!TextUtils.isEmpty(ReplyToId))
            m.put("ReplyToId", ReplyToId);

        if (!TextUtils.isEmpty(cityCode))
            m.put("ReplyToCityCode", cityCode);

        if (!TextUtils.isEmpty(staffNo))
            m.put("ReplyToStaffNo", staffNo);

        return m;
    }

    @Override
    public Class<?> getBean() {
        return AddReplyBean.class;
    }
}
