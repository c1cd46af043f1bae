/*
 * Requests the public customer data with no parameters of its own. It chooses between two paths by
 * ApiReplaceUtil.shouldReplaceUrl and parses the reply as PublicCustomerRespBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PublicCustomerRespBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/**
 * 获取公共客源信息
 */
public class PublicCustomerApi extends AgencyApi {


    public PublicCustomerApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "customer/public-customers";
        }
        return "WebApiCustomer/public_customer";
    }

    @Override
    public Object getParams() {
        // This class supplies no request parameters and does not call getBaseField.
        return null;
    }

    @Override
    public Class<?> getBean() {
        return PublicCustomerRespBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
