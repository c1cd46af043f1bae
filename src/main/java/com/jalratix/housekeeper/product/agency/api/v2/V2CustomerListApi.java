/*
 * Holds the filter, sort and paging settings for a customer-list query and turns them into a POST
 * to "inquiry/all". Callers fill the fields through the setters, and the fields are only read when
 * getParams runs. Some keys are always sent, with Java defaults (0, false, null) when never set.
 * The contact, tag, trade-type, price and more-search values are left out of the map when they are
 * empty or zero. getBean names V2CustomerListBean as the result type.
 */
package com.jalratix.housekeeper.product.agency.api.v2;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.v2.V2CustomerListBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class V2CustomerListApi extends AgencyApi {

    private boolean isVip; //是否vip客户

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    private String sortField; // 排序字段

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    private String moreSearchTag; // 更多搜索字段

    public String getMoreSearchTag() {
        return moreSearchTag;
    }

    public void setMoreSearchTag(String moreSearchTag) {
        this.moreSearchTag = moreSearchTag;
    }

    private int PrivateInquiryRange; //私客范围

    public int getPrivateInquiryRange() {
        return PrivateInquiryRange;
    }

    public void setPrivateInquiryRange(int privateInquiryRange) {
        PrivateInquiryRange = privateInquiryRange;
    }


    private List<String> InquiryStatusKeyIds; //客户状态

    public List<String> getInquiryStatusKeyIds() {
        return InquiryStatusKeyIds;
    }

    public void setInquiryStatusKeyIds(List<String> inquiryStatusKeyIds) {
        InquiryStatusKeyIds = inquiryStatusKeyIds;
    }

    private String InquiryTradeTypeKeyId; //交易类型

    public String getInquiryTradeTypeKeyId() {
        return InquiryTradeTypeKeyId;
    }

    public void setInquiryTradeTypeKeyId(String inquiryTradeTypeKeyId) {
        InquiryTradeTypeKeyId = inquiryTradeTypeKeyId;
    }

    private String ContactType; //联系方式搜索关键字类型

    public String getContactType() {
        return ContactType;
    }

    public void setContactType(String contactType) {
        ContactType = contactType;
    }

    private String ContactContent; //联系方式搜索关键字类内容

    public String getContactContent() {
        return ContactContent;
    }

    public void setContactContent(String contactContent) {
        ContactContent = contactContent;
    }

    private List<String> HouseTypeKeyIds; //物业类型

    public List<String> getHouseTypeKeyIds() {
        return HouseTypeKeyIds;
    }

    public void setHouseTypeKeyIds(List<String> houseTypeKeyIds) {
        HouseTypeKeyIds = houseTypeKeyIds;
    }

    private String InquiryTag; //客户标签

    public String getInquiryTag() {
        return InquiryTag;
    }

    public void setInquiryTag(String inquiryTag) {
        InquiryTag = inquiryTag;
    }



    private boolean IsExpire30Day; //30天未流转  30天未带看

    public boolean isExpire30Day() {
        return IsExpire30Day;
    }

    public void setExpire30Day(boolean expire30Day) {
        IsExpire30Day = expire30Day;
    }

    private boolean IsChannelInquiry; //渠道录入

    public boolean isChannelInquiry() {
        return IsChannelInquiry;
    }

    public void setChannelInquiry(boolean channelInquiry) {
        IsChannelInquiry = channelInquiry;
    }

    /**
     * Zero doubles as "not set": getParams drops the sale price pair only when both bounds are 0,
     * so a real bound of 0 cannot be sent on its own.
     */
    private int SalePriceFrom; //出售价格从  以0为基准

    public int getSalePriceFrom() {
        return SalePriceFrom;
    }

    public void setSalePriceFrom(int salePriceFrom) {
        SalePriceFrom = salePriceFrom;
    }
    //出售价格到 以0为基准
    private int SalePriceTo;

    public int getSalePriceTo() {
        return SalePriceTo;
    }

    public void setSalePriceTo(int salePriceTo) {
        SalePriceTo = salePriceTo;
    }

    private int RentPriceFrom;
//  出租价格从 以0为基准

    public int getRentPriceFrom() {
        return RentPriceFrom;
    }

    public void setRentPriceFrom(int rentPriceFrom) {
        RentPriceFrom = rentPriceFrom;
    }

    private int RentPriceTo;

    public int getRentPriceTo() {
        return RentPriceTo;
    }

    public void setRentPriceTo(int rentPriceTo) {
        RentPriceTo = rentPriceTo;
    }
//页码

    private int PageIndex;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    //分页大小
    private int PageSize;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    private boolean Ascending;//是否升序

    public boolean isAscending() {
        return Ascending;
    }

    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }

    private String ChiefKeyId; //店长/经理/高级经理 KeyId

    public String getChiefKeyId() {
        return ChiefKeyId;
    }

    public void setChiefKeyId(String chiefKeyId) {
        ChiefKeyId = chiefKeyId;
    }

    private String ChiefDeptKeyId; // 店长/经理/高级经理组Key

    public String getChiefDeptKeyId() {
        return ChiefDeptKeyId;
    }

    public void setChiefDeptKeyId(String chiefDeptKeyId) {
        ChiefDeptKeyId = chiefDeptKeyId;
    }



    public V2CustomerListApi(Context context,
                             ResponseListener compls) {
        super(context, compls);
    }

    @Override
    public String getPath() {
        return "inquiry/all";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sent unconditionally, so a caller that never calls setPrivateInquiryRange sends 0.
        params.put("PrivateInquiryRange", PrivateInquiryRange); //0公客  1私客  其他全部客户
        // The status and property-type lists are put as they stand, null included; neither is
        // checked for emptiness.
        params.put("InquiryStatusKeyIds", InquiryStatusKeyIds);
        // Both contact keys are sent together or not at all. An empty ContactContent drops
        // ContactType even when ContactType is set, while a non-empty content sends ContactType
        // even if it is null.
        if(!StringUtil.isNullOrEmpty(ContactContent)){
            params.put("ContactContent",ContactContent);
            params.put("ContactType",ContactType);
        }
        params.put("HouseTypeKeyIds",HouseTypeKeyIds);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves InquiryTag out of the
        // map.
        if(!TextUtils.isEmpty(InquiryTag)) {
            params.put("InquiryTag",InquiryTag);
        }
        // Both boolean flags are always sent; when unset they go as false.
        params.put("IsChannelInquiry",IsChannelInquiry);
        params.put("IsExpire30Day",IsExpire30Day);
        if(!TextUtils.isEmpty(InquiryTradeTypeKeyId)){
            params.put("InquiryTradeTypeKeyId",InquiryTradeTypeKeyId);
        }

        //出售价格不全为0
        if(SalePriceFrom != 0 || SalePriceTo != 0){
            // The bounds travel as a pair once either is non-zero. From=0, To=200 sends both keys
            // with SalePriceFrom 0, while From=0, To=0 sends neither key.
            params.put("SalePriceFrom",SalePriceFrom);
            params.put("SalePriceTo",SalePriceTo);
        }
        //出租价格不全为0
        if(RentPriceFrom != 0 || RentPriceTo != 0){
            // Same rule for rent: From=1500, To=0 still sends RentPriceTo as 0.
            params.put("RentPriceFrom", RentPriceFrom);
            params.put("RentPriceTo",RentPriceTo);
        }
        // Paging and sort direction are always sent; unset values go as 0, 0 and false, and
        // nothing here checks PageSize against 0.
        params.put("PageIndex",PageIndex);
        params.put("PageSize",PageSize);
        params.put("Ascending",Ascending);
        // Dropped when StringUtil.isNullOrEmpty reports it empty, unlike SortField just below,
        // which is put even when null.
        if(!StringUtil.isNullOrEmpty(moreSearchTag)){
            params.put("MoreSearchTag", moreSearchTag);
        }
        params.put("SortField",sortField);

        // The chief identifiers and IsVip are put unconditionally, so a null KeyId is sent as a
        // null value rather than being omitted.
        params.put("ChiefKeyId",ChiefKeyId);
        params.put("ChiefDeptKeyId",ChiefDeptKeyId);
        params.put("IsVip", isVip);

        return params;
    }

    @Override
    public Class<?> getBean() {
        return V2CustomerListBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
