/*
 * Request that adds a customer inquiry. The caller fills contact, trade-type, price-range, source
 * and purchase fields through setters, and getParams turns them into the map for the add-inquiry
 * path, with AddCustomerBean as the response class. Prices are stored as strings and become ints
 * only when the map is built, and only as whole ranges, so a half-filled range is left out. The
 * two phone setters turn empty input into an empty string; every other setter stores its argument
 * unchanged.
 */
package com.jalratix.housekeeper.product.agency.api.v2;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.AddCustomerBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加客源请求
 */

public class V2AddCustomerApi extends AgencyApi {

    /**
     * ContactName : string
     * Mobile : string
     * Tel : string
     * GenderKeyId : string
     * WeChatNo : string
     * InquiryStatusKeyId:string
     * ContactTypeKeyId : string
     * InquiryTradeTypeCode : string
     * SalePriceFrom : 0
     * SalePriceTo : 0
     * RentPriceFrom : 0
     * RentPriceTo : 0
     * InquirySourceKeyId : string
     * BuyReasonKeyId : string
     * BuyHouseCount : 0
     */

    private String ContactName;
    private String Mobile;
    private String Tel;
    private String GenderKeyId;
    private String WeChatNo;
    private String InquiryStatusKeyId;
    private String ContactTypeKeyId;
    private String InquiryTradeTypeCode;
    /**
     * Price bounds are held as text, as entered, and are parsed in getParams. A value that is not
     * a whole number in int range makes Integer.parseInt throw NumberFormatException there, not
     * here.
     */
    private String SalePriceFrom;
    private String SalePriceTo;
    private String RentPriceFrom;
    private String RentPriceTo;
    private String InquirySourceKeyId;
    private String BuyReasonKeyId;
    /**
     * Kept and sent as a string; unlike the prices it is never parsed.
     */
    private String BuyHouseCount;

    public String getSalePriceFrom() {
        return SalePriceFrom;
    }

    public void setSalePriceFrom(String salePriceFrom) {
        SalePriceFrom = salePriceFrom;
    }

    public String getSalePriceTo() {
        return SalePriceTo;
    }

    public void setSalePriceTo(String salePriceTo) {
        SalePriceTo = salePriceTo;
    }

    public String getRentPriceFrom() {
        return RentPriceFrom;
    }

    public void setRentPriceFrom(String rentPriceFrom) {
        RentPriceFrom = rentPriceFrom;
    }

    public String getRentPriceTo() {
        return RentPriceTo;
    }

    public void setRentPriceTo(String rentPriceTo) {
        RentPriceTo = rentPriceTo;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        // Any input StringUtil.isNullOrEmpty accepts is stored as "", so once this setter runs the
        // field is never null. Before any call it is still null and is sent as null.
        if (StringUtil.isNullOrEmpty(mobile)) {
            Mobile = "";
        } else {
            Mobile = mobile;
        }
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        // Same rule as setMobile, applied to the landline number.
        if (StringUtil.isNullOrEmpty(tel)) {
            Tel = "";
        } else {
            Tel = tel;
        }
    }

    public String getWeChatNo() {
        return WeChatNo;
    }

    public void setWeChatNo(String weChatNo) {
        WeChatNo = weChatNo;
    }

    public String getGenderKeyId() {
        return GenderKeyId;
    }

    public String getInquirySourceKeyId() {
        return InquirySourceKeyId;
    }

    public void setInquirySourceKeyId(String inquirySourceKeyId) {
        InquirySourceKeyId = inquirySourceKeyId;
    }

    public void setGenderKeyId(String genderKeyId) {
        GenderKeyId = genderKeyId;
    }

    public String getInquiryStatusKeyId() {
        return InquiryStatusKeyId;
    }

    public void setInquiryStatusKeyId(String inquiryStatusKeyId) {
        InquiryStatusKeyId = inquiryStatusKeyId;
    }

    public String getInquiryTradeTypeCode() {
        return InquiryTradeTypeCode;
    }

    public void setInquiryTradeTypeCode(String inquiryTradeTypeCode) {
        InquiryTradeTypeCode = inquiryTradeTypeCode;
    }

    public String getContactTypeKeyId() {
        return ContactTypeKeyId;
    }

    public void setContactTypeKeyId(String contactTypeKeyId) {
        ContactTypeKeyId = contactTypeKeyId;
    }

    public String getBuyReasonKeyId() {
        return BuyReasonKeyId;
    }

    public void setBuyReasonKeyId(String buyReasonKeyId) {
        BuyReasonKeyId = buyReasonKeyId;
    }

    public String getBuyHouseCount() {
        return BuyHouseCount;
    }

    public void setBuyHouseCount(String buyHouseCount) {
        BuyHouseCount = buyHouseCount;
    }

    /**
     * No field is set here, so every string, including Mobile and Tel, starts as null.
     */
    public V2AddCustomerApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "customer/add-inquiry";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ContactName", ContactName);
        params.put("Mobile", Mobile);
        params.put("Tel", Tel);
        params.put("WeChatNo", WeChatNo);
        params.put("GenderKeyId", GenderKeyId);
        params.put("InquiryStatusKeyId", InquiryStatusKeyId);
        params.put("ContactTypeKeyId", ContactTypeKeyId);
        params.put("InquiryTradeTypeCode", InquiryTradeTypeCode);
        // Both bounds must be present for either to be sent. Example: SalePriceFrom "100" and
        // SalePriceTo "300" put the ints 100 and 300, while SalePriceFrom "100" with SalePriceTo
        // null adds no sale key at all. A bound like "1.5" or "3000000000" passes the emptiness
        // check and then throws from parseInt, so getParams itself fails.
        if (!StringUtil.isNullOrEmpty(SalePriceFrom) && !StringUtil.isNullOrEmpty(SalePriceTo)) {
            params.put("SalePriceFrom", Integer.parseInt(SalePriceFrom));
            params.put("SalePriceTo", Integer.parseInt(SalePriceTo));
        }
        // The rent range follows the same both-or-neither rule and the same parse failure,
        // independently of the sale range, so a map may hold one range, both or neither.
        if (!StringUtil.isNullOrEmpty(RentPriceFrom) && !StringUtil.isNullOrEmpty(RentPriceTo)) {
            params.put("RentPriceFrom", Integer.parseInt(RentPriceFrom));
            params.put("RentPriceTo", Integer.parseInt(RentPriceTo));
        }
        params.put("InquirySourceKeyId", InquirySourceKeyId);
        params.put("BuyReasonKeyId", BuyReasonKeyId);
        params.put("BuyHouseCount", BuyHouseCount);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return AddCustomerBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
