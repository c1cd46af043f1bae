/*
 * Deletes a property report update entry by POSTing KeyId and Type to
 * property/del-property-expand. getParams starts from the map returned by getBaseField and adds
 * the two fields, and the reply is read as AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.Map;

/**
 * Description : 删除报告更新内容请求Api
 *
 */
public class DelPropertyExpandApi extends AgencyApi {

    private String KeyId;
    private int Type;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public DelPropertyExpandApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "property/del-property-expand";
    }

    @Override
    public Object getParams() {
        // Builds on getBaseField's map and not on a new HashMap, so any entries it holds go out
        // with KeyId and Type. Type is 0 if setType was never called.
        Map<String, Object> map = getBaseField();
        map.put("KeyId", KeyId);
        map.put("Type", Type);

        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }
}
