/*
 * Request that creates a project report for one customer. The caller sets inquiry, customer,
 * project and acceptance fields plus a planned visit time and a WeChat number, and getParams
 * copies all twelve into a new map for the add-project-report path, with AddReportBean as the
 * response class. The fields use mixed name case, but every map key starts with a capital letter,
 * so the key names, not the field names, are what is sent. No setter checks or trims its value.
 */
package com.jalratix.housekeeper.product.agency.api.v2;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.v2.AddReportBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增报备请求
 */

public class V2AddReportApi extends AgencyApi {

    private String WeChatNo;
    /**
     * The visit time is a plain string passed through unchanged; no format is parsed or checked in
     * this class.
     */
    private String PreVisitTime;
    private String inquiryKeyId;
    private String customerName;
    private String customerMobile;
    private String customerTel;
    private String projectKeyId;
    private String projectName;
    private String acceptanceKeyId;
    private String acceptanceDeptKeyId;
    private String acceptanceName;
    private String acceptanceMobile;

    public String getWeChatNo() {
        return WeChatNo;
    }

    public void setWeChatNo(String weChatNo) {
        WeChatNo = weChatNo;
    }

    public String getPreVisitTime() {
        return PreVisitTime;
    }

    public void setPreVisitTime(String preVisitTime) {
        PreVisitTime = preVisitTime;
    }

    public String getInquiryKeyId() {
        return inquiryKeyId;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        this.inquiryKeyId = inquiryKeyId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getProjectKeyId() {
        return projectKeyId;
    }

    public void setProjectKeyId(String projectKeyId) {
        this.projectKeyId = projectKeyId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAcceptanceKeyId() {
        return acceptanceKeyId;
    }

    public void setAcceptanceKeyId(String acceptanceKeyId) {
        this.acceptanceKeyId = acceptanceKeyId;
    }

    public String getAcceptanceDeptKeyId() {
        return acceptanceDeptKeyId;
    }

    public void setAcceptanceDeptKeyId(String acceptanceDeptKeyId) {
        this.acceptanceDeptKeyId = acceptanceDeptKeyId;
    }

    public String getAcceptanceName() {
        return acceptanceName;
    }

    public void setAcceptanceName(String acceptanceName) {
        this.acceptanceName = acceptanceName;
    }

    public String getAcceptanceMobile() {
        return acceptanceMobile;
    }

    public void setAcceptanceMobile(String acceptanceMobile) {
        this.acceptanceMobile = acceptanceMobile;
    }

    /**
     * Only forwards the context and listener, so all twelve fields start as null.
     */
    public V2AddReportApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "customer/add-project-report";
    }

    @Override
    public Object getParams() {
        // A new map is built on each call with exactly twelve entries, whatever has been set, and
        // unset fields appear with null values rather than being left out. Example: after only
        // setProjectKeyId("p1") and setPreVisitTime("t"), ProjectKeyId and PreVisitTime hold those
        // strings and the other ten keys map to null.
        Map<String, Object> params = new HashMap<>();
        params.put("InquiryKeyId", inquiryKeyId);
        params.put("CustomerName", customerName);
        params.put("CustomerMobile", customerMobile);
        params.put("CustomerTel", customerTel);
        params.put("ProjectKeyId", projectKeyId);
        params.put("ProjectName", projectName);
        params.put("AcceptanceKeyId", acceptanceKeyId);
        params.put("AcceptanceDeptKeyId", acceptanceDeptKeyId);
        params.put("AcceptanceName", acceptanceName);
        params.put("AcceptanceMobile", acceptanceMobile);
        // The two capitalised fields are added last, but HashMap keeps no order, so this has no
        // effect on the result.
        params.put("PreVisitTime", PreVisitTime);
        params.put("WeChatNo", WeChatNo);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return AddReportBean.class;
    }

    @Override
    public int getMethod() {
        // Method code 1, matching the other request classes in this package.
        return 1;
    }
}
