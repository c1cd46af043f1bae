/*
 * POSTs to InfoReply for the item whose id is given at construction and reads the answer as
 * AddReplyBean. The params add ReplyType fixed at "1" and two values looked up through SprfUtil.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.liandong.bean.AddReplyBean;

import java.util.HashMap;

public class InfoReplyApi extends LDApi {
    private String id;

    public InfoReplyApi(Context context, ResponseListener responseListener, String id) {
        super(context, responseListener);
        this.id = id;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public String getPath() {
        return "InfoReply";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("InfoId", id);
        map.put("ReplyType", "1");
        // The SprfUtil lookups keyed CITY_CODE and STAFF_NO run inside getParams on mContext, not
        // in the constructor. They are made again on every call.
        map.put("ReplyToCityCode", SprfUtil.getString(mContext, "CITY_CODE", ""));
        map.put("ReplyToStaffNo", SprfUtil.getString(mContext, "STAFF_NO", ""));
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AddReplyBean.class;
    }
}
