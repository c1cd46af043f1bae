/*
 * Edits a pending price-rise entry for a property. Setters fill KeyId, PropertyKeyId,
 * PropertyAssess and a Type string. getParams adds these to the map from getBaseField before the
 * request is POSTed to property/edit-property-expand, and the reply is read as AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.Map;

/**
 * Description : 房源待确认报涨内容
 *
 */
public class EditPropertyExpandApi extends AgencyApi {

    private String KeyId;
    private String PropertyKeyId;
    private String PropertyAssess;
    /**
     * Held and sent as a String here, while DelPropertyExpandApi sends its Type as an int.
     */
    private String Type;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public String getPropertyAssess() {
        return PropertyAssess;
    }

    public void setPropertyAssess(String propertyAssess) {
        PropertyAssess = propertyAssess;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public EditPropertyExpandApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "property/edit-property-expand";
    }

    @Override
    public Object getParams() {
        // All four fields are put even when null, on top of whatever getBaseField's map already
        // contains.
        Map<String, Object> map = getBaseField();
        map.put("KeyId", KeyId);
        map.put("PropertyKeyId", PropertyKeyId);
        map.put("PropertyAssess", PropertyAssess);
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
