/*
 * Builds a POST to "Inquiry/modify-remark" that sets the remark on one customer inquiry. getParams
 * maps customerKeyId to InquiryKeyId and customerKeyIdRemake to Remark, and getBean names
 * V2CustomerRemakeBean as the result type.
 */
package com.jalratix.housekeeper.product.agency.api.v2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.v2.V2CustomerRemakeBean;

import java.util.HashMap;

public class V2CustomerRemakeApi extends AgencyApi {

    private String customerKeyId;  //客户KeyId

    public String getCustomerKeyId() {
        return customerKeyId;
    }

    public void setCustomerKeyId(String customerKeyId) {
        this.customerKeyId = customerKeyId;
    }
    private String customerKeyIdRemake; //客户备注

    public String getCustomerKeyIdRemake() {
        return customerKeyIdRemake;
    }

    public void setCustomerKeyIdRemake(String customerKeyIdRemake) {
        this.customerKeyIdRemake = customerKeyIdRemake;
    }

    public V2CustomerRemakeApi(Context context,
                           ResponseListener compls) {
        super(context, compls);
    }

    @Override
    public String getPath() {
        return "Inquiry/modify-remark";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Both values are put as they stand, with no null or empty check, so an unset field is
        // sent as a null value.
        params.put("InquiryKeyId",customerKeyId);
        params.put("Remark",customerKeyIdRemake);

        return params;
    }

    @Override
    public Class<?> getBean() {
        return V2CustomerRemakeBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
