/*
 * Builds a POST to "customer/inquiry-setvip" for one customer inquiry. getParams sends
 * customerKeyId as InquiryKeyId and vipFlag as VipFlag, and getBean names V2CustomerVipBean as the
 * result type.
 */
package com.jalratix.housekeeper.product.agency.api.v2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.v2.V2CustomerVipBean;

import java.util.HashMap;

public class V2CustomerVipApi extends AgencyApi {

    private String customerKeyId;  //客户KeyId

    public String getCustomerKeyId() {
        return customerKeyId;
    }

    public void setCustomerKeyId(String customerKeyId) {
        this.customerKeyId = customerKeyId;
    }
    private boolean vipFlag; //是否vip

    public boolean isVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(boolean vipFlag) {
        this.vipFlag = vipFlag;
    }

    public V2CustomerVipApi(Context context,
                           ResponseListener compls) {
        super(context, compls);
    }

    @Override
    public String getPath() {
        return "customer/inquiry-setvip";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("InquiryKeyId",customerKeyId);
        // vipFlag is a primitive that defaults to false, so a request built without setVipFlag
        // sends VipFlag false rather than omitting it.
        params.put("VipFlag",vipFlag);

        return params;
    }

    @Override
    public Class<?> getBean() {
        return V2CustomerVipBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
