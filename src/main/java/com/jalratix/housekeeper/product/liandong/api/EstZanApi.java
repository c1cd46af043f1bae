/*
 * Posts a like for a fixed id on the EstReply path. Its body has the same keys as ActReplyApi's,
 * except that the id goes under EstId rather than ActId.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.liandong.bean.AddReplyBean;

import java.util.HashMap;

public class EstZanApi extends LDApi {

    //楼盘 点赞 楼盘点评 或者楼盘心得的列表 中的点赞
    private String id;

    /**
     * The id is set only here, so each target needs its own instance.
     */
    public EstZanApi(Context context, ResponseListener responseListener, String id) {
        super(context, responseListener);
        this.id = id;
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
        HashMap<String, Object> m = new HashMap<>();
        m.put("EstId", id);
        m.put("ReplyType", "1");
        // The city code and staff number are read when getParams runs, not when the object is
        // built.
        m.put("ReplyToCityCode", SprfUtil.getString(mContext, "CITY_CODE", ""));
        m.put("ReplyToStaffNo", SprfUtil.getString(mContext, "STAFF_NO", ""));

        return m;
    }

    @Override
    public Class<?> getBean() {
        return AddReplyBean.class;
    }
}
