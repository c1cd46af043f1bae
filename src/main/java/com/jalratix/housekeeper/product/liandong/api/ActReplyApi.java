/*
 * Builds a reply request for one activity: the id is fixed at construction, and the parameters
 * pair it with a constant reply type and with the city code and staff number read through
 * SprfUtil.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.liandong.bean.AddReplyBean;

import java.util.HashMap;

/**
 * 活动 投票
 */
public class ActReplyApi extends LDApi {

    private String id;//活动id

    public ActReplyApi(Context context, ResponseListener responseListener, String id) {
        super(context, responseListener);
        this.id = id;
    }

    @Override
    public int getMethod() {
        // Overrides the request method with code 1, the same value that AddReplyApi, EstZanApi and
        // AddFollowEstApi return.
        return 1;
    }

    @Override
    public String getPath() {
        return "ActReply";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> m = new HashMap<>();
        m.put("ActId", id);
        m.put("ReplyType", "1");
        m.put("ReplyToCityCode", SprfUtil.getString(mContext, "CITY_CODE", ""));
        m.put("ReplyToStaffNo", SprfUtil.getString(mContext, "STAFF_NO", ""));

        return m;
    }

    @Override
    public Class<?> getBean() {
        return AddReplyBean.class;
    }
}
