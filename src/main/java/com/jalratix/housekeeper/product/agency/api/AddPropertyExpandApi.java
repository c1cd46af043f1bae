/*
 * Posts a property extension record made of three values and expects an AgencyBean back. getParams
 * starts from the map returned by getBaseField in AgencyApi and adds the property key, type and
 * assessment. The path is fixed.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.Map;

public class AddPropertyExpandApi extends AgencyApi {
    private String PropertyKeyId; // 房源key
    private String Type; // 类型
    /**
     * Held as a String, so any number format the caller chooses is passed on unchanged.
     */
    private String PropertyAssess; // 估价

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPropertyAssess() {
        return PropertyAssess;
    }

    public void setPropertyAssess(String propertyAssess) {
        PropertyAssess = propertyAssess;
    }

    public AddPropertyExpandApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        return "property/add-property-expand";
    }

    @Override
    public Object getParams() {
        // The base fields come first, so if the base map already has any of the three keys below,
        // Map.put replaces that value with this class's value.
        Map<String,Object> map =  getBaseField();
        map.put("PropertyKeyId",PropertyKeyId);
        map.put("Type",Type);
        map.put("PropertyAssess",PropertyAssess);
        // Fields that were never set are still put, with null values.
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
