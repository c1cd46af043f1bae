/*
 * Looks up a phone number at a fixed external HTTP address by extending BaseApi directly rather
 * than AgencyApi, sending an apikey header and putting the number in the query string; setPhoneNum
 * must be called before the path or bean type is read.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.BaseApi;
import com.jalratix.housekeeper.product.agency.bean.PhoneNumUtilBean;
import com.jalratix.housekeeper.product.agency.bean.SinglePhoneNumUtilBean;

import java.util.HashMap;
import java.util.Map;

public class PhoneNumInfoUtilApi extends BaseApi {
    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public PhoneNumInfoUtilApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("apikey", "YOUR_API_KEY");
        return headers;
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getBaseUrl() {
        return "http://apis.baidu.com/chazhao/mobilesearch/phonesearch";
    }

    @Override
    public String getPath() {
        return "?phone=" + phoneNum;
    }

    @Override
    public Class<?> getBean() {
        // Numbers longer than 12 characters, such as one of 13, map to PhoneNumUtilBean, while an
        // 11-character number maps to SinglePhoneNumUtilBean; a null phoneNum throws
        // NullPointerException here.
        if (phoneNum.length() > 12) {
            return PhoneNumUtilBean.class;
        } else {
            return SinglePhoneNumUtilBean.class;
        }
    }

    @Override
    public int getMethod() {
        // 0 is Volley's Request.Method.GET value, matching the query-string path.
        return 0;
    }
}
