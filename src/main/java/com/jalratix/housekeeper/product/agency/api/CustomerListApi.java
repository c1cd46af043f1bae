/*
 * Builds the POST request for the home-page customer source list. Callers set filter, price,
 * paging and sort fields through setters. getParams then turns those fields into a fresh HashMap,
 * leaving out empty strings and all-zero price ranges. getPath picks one of two endpoint paths at
 * call time from ApiReplaceUtil, and getBean names CustomerListBean as the response type. Setters
 * may run in any order, but they must all run before getParams, because the map holds the field
 * values at that moment.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.CustomerListBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Description :首页客源列表
 */
public class CustomerListApi extends AgencyApi {

    //    私客类型
    private int PrivateInquiryRange;
    //    客源状态
    private List<String> InquiryStatusKeyIds;
    //    跟进类型
    private String ContactType;
    //    跟进内容
    private String ContactContent;
    /**
     * getParams puts this list under the same key with no emptiness check, so a null list is sent
     * as a null value instead of being left out.
     */
    private List<String> HouseTypeKeyIds;
    //    客源标签
    private String InquiryTag;
    //    超过30天未看房
    private boolean IsExpire30Day;
    //    渠道库存
    private boolean IsChannelInquiry;
    // 我买单渠道
    private boolean IsMyPay;
    //     公共买单渠道
    private boolean IsPublicPayChannelInquiry;
    //    客户引荐
    private boolean IsCustomerReferral;
    //    APP新增
    private boolean IsAPP;
    //    我的登记申请
    private boolean MyRequestRegister;
    //    已登记
    private boolean Register;

    /**
     * Like the other boolean flags, this defaults to false and is always sent, so an unset flag
     * goes out as false and is never omitted.
     */
    private boolean IsHaveIntention;

    private boolean IsOverTwoYears;

    /**
     * Sent under IsOnly on every request, false unless setOnly(true) was called.
     */
    private boolean IsOnly;

    /**
     * 成交类型
     */
    private String InquiryTradeTypeKeyId;

    //  预算售价/租价区间
    private int SalePriceFrom;
    /**
     * Each price bound defaults to 0. getParams treats a pair whose two ends are both 0 as having
     * no price filter.
     */
    private int SalePriceTo;
    private int RentPriceFrom;
    private int RentPriceTo;

    /**
     * Both paging values are sent on every request, and each is 0 if its setter was never called.
     */
    private int PageIndex;
    private int PageSize;

    /**
     * Both chief ids are put into the map even when null, so the key is present with a null value.
     */
    private String ChiefKeyId;
    private String ChiefDeptKeyId;

    private String SortField;
    private boolean Ascending;

    private boolean IsMobileRequest;
    /**
     * Written only through setSearchKey and sent as-is, with no emptiness check, so null goes out
     * as null.
     */
    private String SearchKey;

    public boolean isOnly() {
        return IsOnly;
    }

    public void setOnly(boolean only) {
        IsOnly = only;
    }

    public boolean isOverTwoYears() {
        return IsOverTwoYears;
    }

    public void setOverTwoYears(boolean overTwoYears) {
        IsOverTwoYears = overTwoYears;
    }

    public boolean isHaveIntention() {
        return IsHaveIntention;
    }

    public void setHaveIntention(boolean haveIntention) {
        IsHaveIntention = haveIntention;
    }

    public boolean isRegister() {
        return Register;
    }

    public void setRegister(boolean register) {
        Register = register;
    }

    public boolean isMyRequestRegister() {
        return MyRequestRegister;
    }

    public void setMyRequestRegister(boolean myRequestRegister) {
        MyRequestRegister = myRequestRegister;
    }

    public boolean isAPP() {
        return IsAPP;
    }

    public void setAPP(boolean APP) {
        IsAPP = APP;
    }

    public boolean isCustomerReferral() {
        return IsCustomerReferral;
    }

    public void setCustomerReferral(boolean customerReferral) {
        IsCustomerReferral = customerReferral;
    }

    public boolean isPublicPayChannelInquiry() {
        return IsPublicPayChannelInquiry;
    }

    public void setPublicPayChannelInquiry(boolean publicPayChannelInquiry) {
        IsPublicPayChannelInquiry = publicPayChannelInquiry;
    }

    public boolean isMyPay() {
        return IsMyPay;
    }

    public void setMyPay(boolean myPay) {
        IsMyPay = myPay;
    }

    public boolean isChannelInquiry() {
        return IsChannelInquiry;
    }

    public void setChannelInquiry(boolean channelInquiry) {
        IsChannelInquiry = channelInquiry;
    }

    public String getChiefKeyId() {
        return ChiefKeyId;
    }

    public void setChiefKeyId(String chiefKeyId) {
        ChiefKeyId = chiefKeyId;
    }

    public String getChiefDeptKeyId() {
        return ChiefDeptKeyId;
    }

    public void setChiefDeptKeyId(String chiefDeptKeyId) {
        ChiefDeptKeyId = chiefDeptKeyId;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public int getPrivateInquiryRange() {
        return PrivateInquiryRange;
    }

    public void setPrivateInquiryRange(int privateInquiryRange) {
        PrivateInquiryRange = privateInquiryRange;
    }

    public List<String> getInquiryStatusKeyIds() {
        return InquiryStatusKeyIds;
    }

    public void setInquiryStatusKeyIds(List<String> inquiryStatusKeyIds) {
        InquiryStatusKeyIds = inquiryStatusKeyIds;
    }

    public String getContactType() {
        return ContactType;
    }

    public void setContactType(String contactType) {
        ContactType = contactType;
    }

    public String getContactContent() {
        return ContactContent;
    }

    public void setContactContent(String contactContent) {
        ContactContent = contactContent;
    }

    public List<String> getHouseTypeKeyIds() {
        return HouseTypeKeyIds;
    }

    public void setHouseTypeKeyIds(List<String> houseTypeKeyIds) {
        HouseTypeKeyIds = houseTypeKeyIds;
    }

    public String getInquiryTag() {
        return InquiryTag;
    }

    public void setInquiryTag(String inquiryTag) {
        InquiryTag = inquiryTag;
    }

    public boolean isExpire30Day() {
        return IsExpire30Day;
    }

    public void setIsExpire30Day(boolean isExpire30Day) {
        IsExpire30Day = isExpire30Day;
    }

    public String getInquiryTradeTypeKeyId() {
        return InquiryTradeTypeKeyId;
    }

    public void setInquiryTradeTypeKeyId(String inquiryTradeTypeKeyId) {
        InquiryTradeTypeKeyId = inquiryTradeTypeKeyId;
    }

    public int getSalePriceFrom() {
        return SalePriceFrom;
    }

    public void setSalePriceFrom(int salePriceFrom) {
        SalePriceFrom = salePriceFrom;
    }

    public int getSalePriceTo() {
        return SalePriceTo;
    }

    public void setSalePriceTo(int salePriceTo) {
        SalePriceTo = salePriceTo;
    }

    public int getRentPriceFrom() {
        return RentPriceFrom;
    }

    public void setRentPriceFrom(int rentPriceFrom) {
        RentPriceFrom = rentPriceFrom;
    }

    public int getRentPriceTo() {
        return RentPriceTo;
    }

    public void setRentPriceTo(int rentPriceTo) {
        RentPriceTo = rentPriceTo;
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

    public boolean isAscending() {
        return Ascending;
    }

    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }

    public CustomerListApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    /**
     * Returns inquiry/all when ApiReplaceUtil.shouldReplaceUrl(mContext) is true and
     * WebApiCustomer/get_all_inquirys otherwise. The check runs on every call, so two requests
     * from the same instance can go to different paths.
     */
    @Override
    public String getPath() {
        // 新旧接口切换
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ?
                "inquiry/all" : "WebApiCustomer/get_all_inquirys";
    }

    /**
     * Creates a new map on each call, so repeated calls share no state. String filters go through
     * TextUtils.isEmpty, which treats null and "" the same way and drops the key for both.
     */
    @Override
    public Object getParams() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("PrivateInquiryRange", PrivateInquiryRange);
        // List filters are put with no check, unlike the string filters below.
        map.put("InquiryStatusKeyIds", InquiryStatusKeyIds);
        if (!TextUtils.isEmpty(ContactType)) {
            map.put("ContactType", ContactType);
        }
        if (!TextUtils.isEmpty(ContactContent)) {
            map.put("ContactContent", ContactContent);
        }
        map.put("HouseTypeKeyIds", HouseTypeKeyIds);
        if (!TextUtils.isEmpty(InquiryTag)) {
            map.put("InquiryTag", InquiryTag);
        }
        map.put("IsExpire30Day", IsExpire30Day);
        map.put("IsChannelInquiry", IsChannelInquiry);
        map.put("IsMyPay", IsMyPay);
        map.put("IsPublicPayChannelInquiry", IsPublicPayChannelInquiry);
        map.put("IsCustomerReferral", IsCustomerReferral);
        map.put("IsAPP", IsAPP);
        // The wire keys come from these literals and not from the field names. MyRequestRegister
        // is sent as IsMyRequestRegister and Register as IsRegister, so renaming a field leaves
        // the request unchanged.
        map.put("IsMyRequestRegister", MyRequestRegister);
        map.put("IsRegister", Register);
        map.put("IsHaveIntention", IsHaveIntention);
        map.put("IsOverTwoYears", IsOverTwoYears);
        map.put("IsOnly", IsOnly);

        if (!TextUtils.isEmpty(InquiryTradeTypeKeyId)) {
            map.put("InquiryTradeTypeKeyId", InquiryTradeTypeKeyId);
        }

        // Both sale bounds are sent together once either one is non-zero. From 0 and To 500 gives
        // SalePriceFrom 0 and SalePriceTo 500, while 0 and 0 leaves out both keys.
        if (SalePriceFrom != 0 || SalePriceTo != 0) {
            map.put("SalePriceFrom", SalePriceFrom);
            map.put("SalePriceTo", SalePriceTo);
        }

        // Same rule for rent: From 2000 with To 0 sends both keys, with RentPriceTo as 0.
        if (RentPriceFrom != 0 || RentPriceTo != 0) {
            map.put("RentPriceFrom", RentPriceFrom);

            map.put("RentPriceTo", RentPriceTo);
        }

        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);

        map.put("ChiefKeyId", ChiefKeyId);
        map.put("ChiefDeptKeyId", ChiefDeptKeyId);

        // Sent as the literal true on every request.
        map.put("IsMobileRequest", true);
        // SortField is sent only when non-empty, and Ascending always travels with the request.
        if (!TextUtils.isEmpty(SortField)) {
            map.put("SortField", SortField);
        }
        map.put("SearchKey", SearchKey);

        map.put("Ascending", Ascending);

        return map;
    }

    /**
     * Names CustomerListBean as the type for the list response.
     */
    @Override
    public Class<?> getBean() {
        return CustomerListBean.class;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }
}
