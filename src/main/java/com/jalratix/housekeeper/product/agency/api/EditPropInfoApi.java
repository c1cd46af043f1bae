/*
 * Edits a property's basic information. Callers set area, usable area, prices, the orientation,
 * right-nature and usage key ids, the trust type and the property KeyId. getParams copies these
 * into a map that is POSTed to one of two edit paths, chosen by ApiReplaceUtil. Prices and areas
 * are held as strings and passed through untouched, and the reply is read as AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 房源信息编辑
 *
 */
public class EditPropInfoApi extends AgencyApi {


    private String Square;
    private String SquareUse;
    private String RentPrice;
    private String SalePrice;
    private String HouseDirectionKeyId;
    private String PropertyRightNatureKeyId;
    private String PropertyUsageKeyId;
    private String KeyId;
    /**
     * Sent as an int, so it is 0 when setTrustType was never called.
     */
    private int TrustType;
    /**
     * Defaults to false unless setMobileRequest(true) is called, and is sent as-is.
     */
    private boolean IsMobileRequest;
    /**
     * Created once per instance and not per call. getParams writes the same ten keys into it each
     * time and returns this same object, so a caller still holding an earlier return sees the
     * newer values.
     */
    private Map<String, Object> map = new HashMap<>();

    public EditPropInfoApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    /**
     * Picks property/property-edit when ApiReplaceUtil.shouldReplaceUrl(mContext) is true and
     * WebApiProperty/property-edit otherwise, checked again on each call.
     */
    @Override
    public String getPath() {
        return ApiReplaceUtil.shouldReplaceUrl(mContext) ?
                "property/property-edit" : "WebApiProperty/property-edit";
    }

    @Override
    public Object getParams() {
        // Every field is put with no null or empty check, so unset strings overwrite the key with
        // null.
        map.put("Square", Square);
        map.put("RentPrice", RentPrice);
        map.put("SalePrice", SalePrice);
        map.put("SquareUse", SquareUse);
        map.put("HouseDirectionKeyId", HouseDirectionKeyId);
        map.put("PropertyRightNatureKeyId", PropertyRightNatureKeyId);
        map.put("PropertyUsageKeyId", PropertyUsageKeyId);
        map.put("KeyId", KeyId);
        map.put("TrustType", TrustType);
        map.put("IsMobileRequest", IsMobileRequest);

        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }


    public String getSquare() {
        return Square;
    }

    public void setSquare(String square) {
        Square = square;
    }

    public String getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(String rentPrice) {
        RentPrice = rentPrice;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getSquareUse() {
        return SquareUse;
    }

    public void setSquareUse(String squareUse) {
        SquareUse = squareUse;
    }

    public String getHouseDirectionKeyId() {
        return HouseDirectionKeyId;
    }

    public void setHouseDirectionKeyId(String houseDirectionKeyId) {
        HouseDirectionKeyId = houseDirectionKeyId;
    }

    public String getPropertyRightNatureKeyId() {
        return PropertyRightNatureKeyId;
    }

    public void setPropertyRightNatureKeyId(String propertyRightNatureKeyId) {
        PropertyRightNatureKeyId = propertyRightNatureKeyId;
    }

    public String getPropertyUsageKeyId() {
        return PropertyUsageKeyId;
    }

    public void setPropertyUsageKeyId(String propertyUsageKeyId) {
        PropertyUsageKeyId = propertyUsageKeyId;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    public int getTrustType() {
        return TrustType;
    }

    public void setTrustType(int trustType) {
        TrustType = trustType;
    }
}
