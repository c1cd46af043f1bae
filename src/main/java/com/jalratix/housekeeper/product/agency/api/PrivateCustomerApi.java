/*
 * Sends a customer inquiry record built from sixteen fields to one of two endpoint paths and maps
 * the reply to PrivateCustomerBean. Callers fill the fields through the setters, then getParams
 * copies every field into a HashMap under a key spelled like the field name. Fields never set are
 * still sent: strings as null values, which HashMap accepts, prices as 0 and the mobile flag as
 * false.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PrivateCustomerBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;

public class PrivateCustomerApi extends AgencyApi {

    public String getIsMyPayChannelInquiry() {
        return IsMyPayChannelInquiry;
    }

    /**
     * IsMyPayChannelInquiry is held as a string rather than a boolean and is passed through
     * unchanged.
     */
    public void setIsMyPayChannelInquiry(String isMyPayChannelInquiry) {
        IsMyPayChannelInquiry = isMyPayChannelInquiry;
    }

    public String getChannelInquiryKeyId() {
        return ChannelInquiryKeyId;
    }

    public void setChannelInquiryKeyId(String channelInquiryKeyId) {
        ChannelInquiryKeyId = channelInquiryKeyId;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    /**
     * setMobileRequest and setIsMobileRequest both write the same IsMobileRequest field, so
     * whichever is called last decides the value sent.
     */
    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getGenderKeyId() {
        return GenderKeyId;
    }

    public void setGenderKeyId(String genderKeyId) {
        GenderKeyId = genderKeyId;
    }

    public String getContactTypeKeyId() {
        return ContactTypeKeyId;
    }

    public void setContactTypeKeyId(String contactTypeKeyId) {
        ContactTypeKeyId = contactTypeKeyId;
    }

    public String getInquirySourceKeyId() {
        return InquirySourceKeyId;
    }

    public void setInquirySourceKeyId(String inquirySourceKeyId) {
        InquirySourceKeyId = inquirySourceKeyId;
    }

    public String getBuyReasonKeyId() {
        return BuyReasonKeyId;
    }

    public void setBuyReasonKeyId(String buyReasonKeyId) {
        BuyReasonKeyId = buyReasonKeyId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getInquiryTradeTypeId() {
        return InquiryTradeTypeId;
    }

    public void setInquiryTradeTypeId(String inquiryTradeTypeId) {
        InquiryTradeTypeId = inquiryTradeTypeId;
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

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setIsMobileRequest(boolean isMobileRequest) {
        IsMobileRequest = isMobileRequest;
    }

    public String getInquiryStatusKeyId() {
        return InquiryStatusKeyId;
    }

    public void setInquiryStatusKeyId(String inquiryStatusKeyId) {
        InquiryStatusKeyId = inquiryStatusKeyId;
    }

    /**
     * The fields keep the capitalised spelling of the request keys they are sent under.
     */
    private String ContactName;
    private String GenderKeyId;
    private String ContactTypeKeyId;
    private String InquirySourceKeyId;
    private String BuyReasonKeyId;
    private String Mobile;
    private String InquiryTradeTypeId;
    /**
     * Price bounds are plain ints, so an unset bound is sent as 0 rather than left out; setting
     * only SalePriceFrom to 100 sends SalePriceFrom=100 and SalePriceTo=0.
     */
    private int SalePriceFrom;
    private int SalePriceTo;
    private int RentPriceFrom;
    private int RentPriceTo;
    private String Tel;
    private boolean IsMobileRequest;
    private String InquiryStatusKeyId;
    private String ChannelInquiryKeyId;
    private String IsMyPayChannelInquiry;

    public PrivateCustomerApi(Context context, ResponseListener l) {
        super(context, l);
    }

    @Override
    public Object getParams() {
        // A new map is built from the field values at the moment getParams runs, so a setter
        // called afterwards does not change a map already returned.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ChannelInquiryKeyId", ChannelInquiryKeyId);
        params.put("ContactName", ContactName);
        params.put("GenderKeyId", GenderKeyId);
        params.put("ContactTypeKeyId", ContactTypeKeyId);
        params.put("InquirySourceKeyId", InquirySourceKeyId);
        params.put("BuyReasonKeyId", BuyReasonKeyId);
        params.put("Mobile", Mobile);
        params.put("InquiryTradeTypeId", InquiryTradeTypeId);
        params.put("SalePriceFrom", SalePriceFrom);
        params.put("SalePriceTo", SalePriceTo);
        params.put("RentPriceFrom", RentPriceFrom);
        params.put("Tel", Tel);
        params.put("RentPriceTo", RentPriceTo);
        params.put("IsMobileRequest", IsMobileRequest);
        params.put("InquiryStatusKeyId", InquiryStatusKeyId);
        params.put("IsMyPayChannelInquiry", IsMyPayChannelInquiry);
        return params;
    }

    @Override
    public String getPath() {
        // If ApiReplaceUtil.shouldReplaceUrl is true for mContext the request goes to
        // customer/channel-to-inquiry, otherwise to WebApiCustomer/turn_owner_inquiry; the
        // parameters are the same for both paths.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "customer/channel-to-inquiry";
        }
        return "WebApiCustomer/turn_owner_inquiry";
    }

    @Override
    public Class<?> getBean() {
        return PrivateCustomerBean.class;
    }

    @Override
    public int getMethod() {
        // 1 is Volley's Request.Method.POST value.
        return 1;
    }

}
