/*
 * Request to the get-drop-count path in which the one settable range field is put alongside a
 * fixed PageIndex and PageSize, with V2CustomerDropCountBean as the response class.
 */
package com.jalratix.housekeeper.product.agency.api.v2;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.v2.V2CustomerDropCountBean;

import java.util.HashMap;
import java.util.Map;

public class V2CustomerGetDropCountApi extends AgencyApi {

    /**
     * PageIndex : 1
     * PageSize : 10
     * PrivateInquiryRange : 0
     */

    private int PrivateInquiryRange;


    public V2CustomerGetDropCountApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    public int getPrivateInquiryRange() {
        return PrivateInquiryRange;
    }

    public void setPrivateInquiryRange(int privateInquiryRange) {
        PrivateInquiryRange = privateInquiryRange;
    }

    @Override
    public String getPath() {
        return "inquiry/get-drop-count";
    }

    @Override
    public Object getParams() {
        // PageIndex 1 and PageSize 10 are literals, so only the range varies; it is sent as 0 when
        // setPrivateInquiryRange was never called.
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", 1);
        params.put("PageSize", 10);
        params.put("PrivateInquiryRange", PrivateInquiryRange);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return V2CustomerDropCountBean.class;
    }

    @Override
    public int getMethod() {
        // Method code 1, as elsewhere here.
        return 1;
    }
}
