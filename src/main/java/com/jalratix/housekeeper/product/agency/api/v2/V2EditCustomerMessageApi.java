/*
 * Builds a POST to "customer/inquiry-edit-save" carrying a customer's contact list and inquiry
 * status. Callers fill the fields through the setters. getParams puts CustomerKeyId,
 * CustomerContacts and InquiryStatusKeyId into a map under those same names, and getBean names
 * V2EditCustomerContactBean as the result type.
 */
package com.jalratix.housekeeper.product.agency.api.v2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.v2.CustomerContacts;
import com.jalratix.housekeeper.product.agency.bean.v2.Identify;
import com.jalratix.housekeeper.product.agency.bean.v2.V2EditCustomerContactBean;

import java.util.ArrayList;
import java.util.HashMap;

public class V2EditCustomerMessageApi extends AgencyApi{


    private String InquiryStatusKeyId;

    public String getInquiryStatusKeyId() {
        return InquiryStatusKeyId;
    }

    public void setInquiryStatusKeyId(String inquiryStatusKeyId) {
        InquiryStatusKeyId = inquiryStatusKeyId;
    }

    private String CustomerKeyId;

    public String getCustomerKeyId() {
        return CustomerKeyId;
    }

    public void setCustomerKeyId(String customerKeyId) {
        CustomerKeyId = customerKeyId;
    }

    /**
     * The field and its element type share the name CustomerContacts. In type positions such as
     * ArrayList<CustomerContacts> the name means the bean class, but an expression like
     * CustomerContacts.x would resolve to this field.
     */
    private ArrayList<CustomerContacts> CustomerContacts;

    public ArrayList<CustomerContacts> getCustomerContacts() {
        return CustomerContacts;
    }

    public void setCustomerContacts(ArrayList<CustomerContacts> customerContacts) {
        this.CustomerContacts = customerContacts;
    }

    private Identify identify;

    public Identify getIdentify() {
        return identify;
    }

    public void setIdentify(Identify identify) {
        this.identify = identify;
    }

    public V2EditCustomerMessageApi(Context context,
                                ResponseListener compls){
        super(context, compls);
    }

    @Override
    public String getPath() {
        return "customer/inquiry-edit-save";
    }

    @Override
    public Object getParams() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("CustomerKeyId", CustomerKeyId);
        // Keys are sent even when null; nothing checks that CustomerKeyId was set or that the
        // contact list is non-empty.
        map.put("CustomerContacts", CustomerContacts);
        map.put("InquiryStatusKeyId", InquiryStatusKeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return V2EditCustomerContactBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
