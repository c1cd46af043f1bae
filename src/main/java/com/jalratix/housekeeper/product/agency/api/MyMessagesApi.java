/*
 * Holds message-list filter, paging and sort settings and posts them as a HashMap built in
 * getParams, with the reply mapped to MyMessagesBean. The path switches on
 * ApiReplaceUtil.shouldReplaceUrl for mContext.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.MyMessagesBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class MyMessagesApi extends AgencyApi {
    private String SecondMessagerName;
    /**
     * The primitive paging fields default to 0 when unset. The Boolean fields stay null and are
     * stored in the map as null.
     */
    private int PageIndex;
    private int PageSize;
    private String SortField;
    private Boolean Ascending;
    private Boolean IsMobileRequest;

    public MyMessagesApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "center/my-messages";
        }
        return "WebApiCenter/get_messages";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("SecondMessagerName", SecondMessagerName);
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        // The SortField key is always filled with the empty string literal. The value stored by
        // setSortField comes back only through getSortField and is not put into the body.
        params.put("SortField", "");
        params.put("Ascending", Ascending);
        params.put("IsMobileRequest", IsMobileRequest);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return MyMessagesBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    public String getSecondMessagerName() {
        return SecondMessagerName;
    }

    public void setSecondMessagerName(String secondMessagerName) {
        SecondMessagerName = secondMessagerName;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String sortField) {
        SortField = sortField;
    }

    /**
     * Returns a boxed Boolean that may be null, so unboxing it into a boolean without a check can
     * throw NullPointerException.
     */
    public Boolean isAscending() {
        return Ascending;
    }

    public void setAscending(Boolean ascending) {
        Ascending = ascending;
    }

    public Boolean isMobileRequest() {
        return IsMobileRequest;
    }

    /**
     * This setter keeps the Is prefix, unlike setMobileRequest in MessageDetailApi. The map key
     * IsMobileRequest is the same in both classes.
     */
    public void setIsMobileRequest(Boolean isMobileRequest) {
        IsMobileRequest = isMobileRequest;
    }
}
