/*
 * Keeps message-detail paging and sort settings in fields set through its setters. On each
 * getParams call it packs all six into a HashMap that serves as the POST body, and the reply maps
 * to MessageDetailBean. The path switches on ApiReplaceUtil.shouldReplaceUrl for mContext.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.MessageDetailBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailApi extends AgencyApi{
    private String MessageKeyId;
    /**
     * PageIndex and PageSize are primitives, so if never set they go out as 0. The Boolean fields
     * are boxed and are put into the map as null until set.
     */
    private int PageIndex;
    private int PageSize;
    private String SortField;
    private Boolean Ascending;
    private Boolean IsMobileRequest;

    public MessageDetailApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "center/my-message";
        }
        return "WebApiCenter/get_message_detail";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("MessageKeyId", MessageKeyId);
        // The int values are autoboxed to Integer when stored, because the map holds Object
        // values.
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("SortField", SortField);
        // The Boolean object is stored as is. No default is substituted when it is null.
        params.put("Ascending", Ascending);
        params.put("IsMobileRequest", IsMobileRequest);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return MessageDetailBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    public String getMessageKeyId() {
        return MessageKeyId;
    }

    public void setMessageKeyId(String messageKeyId) {
        MessageKeyId = messageKeyId;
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

    public Boolean getAscending() {
        return Ascending;
    }

    public void setAscending(Boolean ascending) {
        Ascending = ascending;
    }

    /**
     * The getter and setter drop the Is prefix, but the map key written in getParams stays
     * IsMobileRequest.
     */
    public Boolean getMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(Boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

}
