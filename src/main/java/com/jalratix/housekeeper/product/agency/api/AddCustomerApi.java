/*
 * Collects the fields of a new customer inquiry through setters and sends them as a POST to add
 * the inquiry, parsing the reply as AddCustomerBean. getPath picks between two endpoint paths by
 * ApiReplaceUtil.shouldReplaceUrl. getParams builds a fresh key/value map on each call, adding a
 * further group of property fields only when CityCodeUtil.isChongQing is true for the stored
 * context.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AddCustomerBean;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;

import java.util.HashMap;
import java.util.List;

public class AddCustomerApi extends AgencyApi {


    /**
     * The constructor's context, kept for the city check in getParams.
     */
    private Context context;

    /**
     * Returns an empty string instead of null when no level has been set.
     */
    public String getInquiryLeverKeyId() {
        return InquiryLeverKeyId == null ? "" : InquiryLeverKeyId;
    }

    public void setInquiryLeverKeyId(String inquiryLeverKeyId) {
        InquiryLeverKeyId = inquiryLeverKeyId;
    }

    public String getBuyReasonKeyId() {
        return BuyReasonKeyId;
    }

    public String getMobileAttribution() {
        return MobileAttribution;
    }

    public void setMobileAttribution(String mobileAttribution) {
        MobileAttribution = mobileAttribution;
    }

    public void setBuyReasonKeyId(String buyReasonKeyId) {
        BuyReasonKeyId = buyReasonKeyId;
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

    public String getPayCommissionTypeKeyId() {
        return PayCommissionTypeKeyId;
    }

    public void setPayCommissionTypeKeyId(String payCommissionTypeKeyId) {
        PayCommissionTypeKeyId = payCommissionTypeKeyId;
    }

    public void setDecorationSituationKeyId(String decorationSituationKeyId) {
        DecorationSituationKeyId = decorationSituationKeyId;
    }

    public void setPropertyTypeKeyId(String propertyTypeKeyId) {
        PropertyTypeKeyId = propertyTypeKeyId;
    }

    public void setInquiryPaymentTypeCode(String inquiryPaymentTypeCode) {
        InquiryPaymentTypeCode = inquiryPaymentTypeCode;
    }

    public void setFirstPayment(int firstPayment) {
        FirstPayment = firstPayment;
    }

    public void setAreaFrom(int areaFrom) {
        AreaFrom = areaFrom;
    }

    public void setAreaTo(int areaTo) {
        AreaTo = areaTo;
    }

    public void setHouseTypes(List<SelectItemDto> houseTypes) {
        HouseTypes = houseTypes;
    }

    private String ContactName;


    private String GenderKeyId;

    private String Mobile;

    private String InquiryTradeTypeCode;

    private String ContactTypeKeyId;

    private String InquirySourceKeyId;

    private String PayCommissionTypeKeyId;

    private String InquiryLeverKeyId;

    //售价
    private int SalePriceFrom;

    /**
     * Sale and rent bounds are ints that default to 0, so an unset bound is sent as 0 rather than
     * left out.
     */
    private int SalePriceTo;

    //租金
    private int RentPriceFrom;

    private int RentPriceTo;

    private String InquiryStatusKeyId;

    private String MobileAttribution;//归属地

    private String BuyReasonKeyId;

    private String DecorationSituationKeyId;

    private String PropertyTypeKeyId;

    private String InquiryPaymentTypeCode;

    //首付
    private int FirstPayment;
    //面积
    private int AreaFrom;
    /**
     * Area bounds and FirstPayment are likewise sent as 0 when unset; nothing here keeps AreaFrom
     * at or below AreaTo.
     */
    private int AreaTo;
    //户型
    private List<SelectItemDto> HouseTypes;

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setGenderKeyId(String genderKeyId) {
        GenderKeyId = genderKeyId;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setInquiryTradeTypeCode(String inquiryTradeTypeCode) {
        InquiryTradeTypeCode = inquiryTradeTypeCode;
    }

    public void setSalePriceFrom(int salePriceFrom) {
        SalePriceFrom = salePriceFrom;
    }

    public void setSalePriceTo(int salePriceTo) {
        SalePriceTo = salePriceTo;
    }

    public void setRentPriceFrom(int rentPriceFrom) {
        RentPriceFrom = rentPriceFrom;
    }

    public void setRentPriceTo(int rentPriceTo) {
        RentPriceTo = rentPriceTo;
    }

    public void setInquiryStatusKeyId(String inquiryStatusKeyId) {
        InquiryStatusKeyId = inquiryStatusKeyId;
    }


    public String getGenderKeyId() {
        return GenderKeyId;
    }

    public String getInquiryStatusKeyId() {
        return InquiryStatusKeyId;
    }

    public String getInquiryTradeTypeCode() {
        return InquiryTradeTypeCode;
    }


    /**
     * Stores the context in this class as well, so getParams can pass it to CityCodeUtil.
     */
    public AddCustomerApi(Context context, ResponseListener listener) {
        super(context, listener);
        this.context = context;
    }

    @Override
    public String getPath() {

        // For example, when shouldReplaceUrl returns true the request goes to
        // "customer/add-inquiry", otherwise to "WebApiCustomer/add_inquiry".
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)
                ) {
            return "customer/add-inquiry";
        } else {
            return "WebApiCustomer/add_inquiry";
        }
    }

    @Override
    public Object getParams() {
        // Every key in this block is always put, even when its field is null; HashMap accepts null
        // values, so a missing string becomes a null entry rather than being dropped.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ContactName", ContactName);
        params.put("GenderKeyId", GenderKeyId);
        params.put("Mobile", Mobile);
        params.put("InquiryTradeTypeCode", InquiryTradeTypeCode);
        params.put("ContactTypeKeyId", ContactTypeKeyId);
        params.put("InquirySourceKeyId", InquirySourceKeyId);
        params.put("PayCommissionTypeKeyId", PayCommissionTypeKeyId);
        params.put("SalePriceFrom", SalePriceFrom);
        params.put("SalePriceTo", SalePriceTo);
        params.put("RentPriceFrom", RentPriceFrom);
        params.put("RentPriceTo", RentPriceTo);
        params.put("InquiryStatusKeyId", InquiryStatusKeyId);
        params.put("MobileAttribution", MobileAttribution);

        // The eight keys below are added only for Chongqing; elsewhere they are absent from the
        // map even if their setters were called.
        if (CityCodeUtil.isChongQing(context)){
            params.put("BuyReasonKeyId", BuyReasonKeyId);
            params.put("DecorationSituationKeyId", DecorationSituationKeyId);
            params.put("PropertyTypeKeyId", PropertyTypeKeyId);

            params.put("InquiryPaymentTypeCode", InquiryPaymentTypeCode);
            params.put("FirstPayment", FirstPayment);
            params.put("AreaFrom", AreaFrom);
            params.put("AreaTo", AreaTo);
            // HouseTypes is put as the list object itself, so changes made to that list after
            // setHouseTypes are seen here.
            params.put("HouseTypes", HouseTypes);
        }


        return params;
    }

    @Override
    public Class<?> getBean() {
        return AddCustomerBean.class;
    }

    @Override
    public int getMethod() {
        // Fixed to Volley's POST method.
        return Request.Method.POST;
    }


}
