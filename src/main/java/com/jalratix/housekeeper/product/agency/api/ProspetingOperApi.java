/*
 * Submits an audit decision for a survey: setAuditStatus, setKeyId and optionally setReason are
 * called before the request reads getParams. The path switches on ApiReplaceUtil.shouldReplaceUrl.
 * The reason is sent only when CityCodeUtil.isNanJing or isShenZhen is true for the context.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;

import java.util.Map;

/**
 * 勘察审核
 */
public class ProspetingOperApi extends AgencyApi {
    /**
     * Defaults to 0 when setAuditStatus is not called, and 0 is then sent.
     */
    private int auditStatus;
    private String keyId;
    /**
     * getPath and getParams read this field, which the constructor fills from its context
     * argument.
     */
    private Context mContext;
    private String Reason;
    public ProspetingOperApi(Context context, ResponseListener listener) {
        super(context, listener);
        mContext = context;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setReason(String reason) {
        this.Reason = reason;
    }

    @Override
    public String getPath() {
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)){
            return "property/operate-real-survey-detail";
        }
        return "WebApiProperty/property-detail-real-survey-oper";

    }

    @Override
    public Object getParams() {
        Map<String, Object> map = getBaseField();
        map.put("AuditStatus", auditStatus);
        map.put("KeyId", keyId);
        // For any other context the "Reason" key is left out entirely, so a value passed to
        // setReason is not sent.
        if (CityCodeUtil.isNanJing(mContext) || CityCodeUtil.isShenZhen(mContext)) {
            map.put("Reason", Reason);
        }
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
