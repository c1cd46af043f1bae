/*
 * Requests one page of follow-up records for an inquiry as a POST. Paging, sorting and the
 * follow-type filter are held in fields set before the request. getParams copies them into a new
 * map on each call and leaves out the optional strings when they are empty. The path switches on
 * ApiReplaceUtil.shouldReplaceUrl(mContext), and CustomerFollowBean is the class given by getBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.CustomerFollowBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;

/**
 * 客源跟进记录API
 */

public class CustomerFollowApi extends AgencyApi {

    private String InquiryKeyId;// 客源的id
    private String FollowTypeKeyId;// 跟进类型，为空时不传
    /**
     * PageIndex and PageSize default to 0 and are always sent; the code sets no starting value for
     * the page number.
     */
    private int PageIndex;
    private int PageSize;
    private String SortField;
    private boolean Ascending;

    public String getInquiryKeyId() {
        return InquiryKeyId;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        InquiryKeyId = inquiryKeyId;
    }

    public String getFollowTypeKeyId() {
        return FollowTypeKeyId;
    }

    public void setFollowTypeKeyId(String followTypeKeyId) {
        FollowTypeKeyId = followTypeKeyId;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String sortField) {
        this.SortField = sortField;
    }

    public boolean isAscending() {
        return Ascending;
    }

    public void setAscending(boolean ascending) {
        this.Ascending = ascending;
    }

    public CustomerFollowApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ? "inquiry/follows" : "WebApiCustomer/inquiry_Follows";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("InquiryKeyId", InquiryKeyId);// string 客源id
        // TextUtils.isEmpty is true for both null and "", so an unset or blank follow type leaves
        // the key out entirely rather than sending null.
        if (!TextUtils.isEmpty(FollowTypeKeyId)) {
            map.put("FollowTypeKeyId", FollowTypeKeyId);// string 跟进类型
        }
        map.put("PageIndex", PageIndex);// int 当前第几页
        map.put("PageSize", PageSize);// int 页大小
        // SortField follows the same rule: null or "" omits the key, and any other string is sent
        // as given.
        if (!TextUtils.isEmpty(SortField)) {
            map.put("SortField", SortField);// string 排序字段
        }
        if (!TextUtils.isEmpty(String.valueOf(Ascending))) {
            map.put("Ascending", Ascending);// boolean 排序是否是升序
        }
        return map;
    }

    @Override
    public Class<?> getBean() {
        return CustomerFollowBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
