/*
 * Posts an audit decision for a property expansion record to "property/audit-property-expand". The
 * caller fills the four fields through the setters. getParams then adds them to the base map,
 * which already holds IsMobileRequest true.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.Map;

public class AuditPropertyExpandApi extends AgencyApi {

    private String KeyId;
    private String PropertyKeyId;
    /**
     * Type and AuditStatus are primitives, so if never set they go into the map as 0. Unset string
     * IDs go in as null.
     */
    private int Type;
    private int AuditStatus;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String PropertyKeyId) {
        this.PropertyKeyId = PropertyKeyId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public AuditPropertyExpandApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "property/audit-property-expand";
    }

    @Override
    public Object getParams() {
        // Starting from getBaseField is what adds IsMobileRequest true; the four puts below add
        // the audit fields beside it.
        Map<String, Object> map = getBaseField();
        map.put("KeyId", KeyId);
        map.put("PropertyKeyId", PropertyKeyId);
        map.put("Type", Type);
        map.put("AuditStatus", AuditStatus);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }
}
