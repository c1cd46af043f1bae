/*
 * Posts the chosen optimized photos for one property to "property/set-optimized-photos". It holds
 * new and old photo key-ID lists, a cover photo ID and the property key ID, all set through the
 * setters. getParams puts them under KeyIds, OldKeyIds, ConverPhotoId and PropertyKeyId, beside
 * the base IsMobileRequest flag.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.List;
import java.util.Map;

public class BestPictureApi extends AgencyApi {

    private String mConverPhotoId;
    private String mPropertyKeyId;
    /**
     * Both lists are kept as passed in, and a list that was never set is put into the map as null.
     */
    private List<String> mKeyIds;
    private List<String> mOldKeyIds;

    public List<String> getmKeyIds() {
        return mKeyIds;
    }

    public void setmKeyIds(List<String> mKeyIds) {
        this.mKeyIds = mKeyIds;
    }

    public List<String> getmOldKeyIds() {
        return mOldKeyIds;
    }

    public void setmOldKeyIds(List<String> mOldKeyIds) {
        this.mOldKeyIds = mOldKeyIds;
    }

    public String getmConverPhotoId() {
        return mConverPhotoId;
    }

    public void setmConverPhotoId(String mConverPhotoId) {
        this.mConverPhotoId = mConverPhotoId;
    }

    public String getmPropertyKeyId() {
        return mPropertyKeyId;
    }

    public void setmPropertyKeyId(String mPropertyKeyId) {
        this.mPropertyKeyId = mPropertyKeyId;
    }

    public BestPictureApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "property/set-optimized-photos";
    }

    @Override
    public Object getParams() {
        // The map keys drop the m prefix of the fields, so the accessor names and the request keys
        // differ.
        Map<String, Object> map = getBaseField();
        map.put("KeyIds", mKeyIds);
        map.put("OldKeyIds", mOldKeyIds);
        map.put("ConverPhotoId", mConverPhotoId);
        map.put("PropertyKeyId", mPropertyKeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }
}
