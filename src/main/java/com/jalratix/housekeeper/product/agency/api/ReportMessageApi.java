/*
 * Requests one page of report messages for one receiver as a POST to a single fixed path. Unlike
 * the surveys calls, it has no alternative path. Setters fill three fields, and getParams copies
 * them into a fresh map each time it runs, so a setter called afterwards affects only the next
 * call. The reply is parsed into ReportMessageBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.v2.ReportMessageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 报备消息: report messages addressed to one receiver, page by page.
 */
public class ReportMessageApi extends AgencyApi {

    private String receiverKeyId;
    /**
     * Both paging ints start at 0, so a request built without setPageIndex and setPageSize asks
     * for page 0 with a size of 0.
     */
    private int pageIndex;
    private int pageSize;

    public ReportMessageApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public void setReceiverKeyId(String receiverKeyId) {
        this.receiverKeyId = receiverKeyId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getPath() {
        return "customer/report-messages";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ReceiverKeyId", receiverKeyId);
        // The ints are autoboxed to Integer in the map, and a new map is built on each call.
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return ReportMessageBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
