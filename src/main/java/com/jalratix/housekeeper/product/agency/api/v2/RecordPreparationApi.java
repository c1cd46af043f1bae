/*
 * Request for a page of project report records filtered by inquiry, customer, project, acceptance
 * person, creation window and scope. The caller sets any subset of the twenty fields, and
 * getParams copies every one of them, set or not, into a new map under the same capitalised names.
 * The response class is RecordPreparationResultBean. Nothing is checked or defaulted beyond Java's
 * own field defaults, so unset strings go out as null, ints as 0 and booleans as false.
 */
package com.jalratix.housekeeper.product.agency.api.v2;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.v2.RecordPreparationResultBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取报备请求
 */

public class RecordPreparationApi extends AgencyApi {

    /**
     * InquiryKeyId : string
     * CustomerName : string
     * CustomerMobile : string
     * CustomerTel : string
     * ProjectKeyId : string
     * ProjectName : string
     * AcceptanceKeyId : string
     * AcceptanceDeptKeyId : string
     * AcceptanceName : string
     * AcceptanceMobile : string
     * CreateTimeFrom : string
     * CreateTimeTo : string
     * CreateScopeType : 0
     * AcceptanceScopeType : 0
     * PageIndex : 1
     * PageSize : 10
     * SortField : string
     * Ascending : true
     * IsMobileRequest : true
     */

    private String InquiryKeyId;
    private String CustomerName;
    private String CustomerMobile;
    private String CustomerTel;
    private String ProjectKeyId;
    private String ProjectName;
    private String AcceptanceKeyId;
    private String AcceptanceDeptKeyId;
    private String AcceptanceName;
    private String AcceptanceMobile;
    /**
     * The creation window bounds are plain strings passed through unchanged; no format, and no
     * order between From and To, is checked here.
     */
    private String CreateTimeFrom;
    private String CreateTimeTo;
    /**
     * Scope codes are ints, so an unset scope is sent as 0; the values the server accepts are not
     * defined in this class.
     */
    private int CreateScopeType;
    /**
     * Not in the key list of the comment above, yet it has a setter and is sent under
     * CreateUserKeyId like the rest.
     */
    private String CreateUserKeyId;
    private int AcceptanceScopeType;
    /**
     * Defaults to 0, not the 1 shown in the comment above, so a caller that never calls
     * setPageIndex sends PageIndex 0. PageSize likewise sends 0 rather than 10 unless it is set.
     */
    private int PageIndex;
    private int PageSize;
    private String SortField;
    private boolean Ascending;
    /**
     * Stays false unless setMobileRequest(true) is called, since it is copied as is.
     */
    private boolean IsMobileRequest;

    public String getInquiryKeyId() {
        return InquiryKeyId;
    }

    public void setInquiryKeyId(String inquiryKeyId) {
        InquiryKeyId = inquiryKeyId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        CustomerMobile = customerMobile;
    }

    public String getCustomerTel() {
        return CustomerTel;
    }

    public void setCustomerTel(String customerTel) {
        CustomerTel = customerTel;
    }

    public String getProjectKeyId() {
        return ProjectKeyId;
    }

    public void setProjectKeyId(String projectKeyId) {
        ProjectKeyId = projectKeyId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getAcceptanceKeyId() {
        return AcceptanceKeyId;
    }

    public void setAcceptanceKeyId(String acceptanceKeyId) {
        AcceptanceKeyId = acceptanceKeyId;
    }

    public String getAcceptanceDeptKeyId() {
        return AcceptanceDeptKeyId;
    }

    public void setAcceptanceDeptKeyId(String acceptanceDeptKeyId) {
        AcceptanceDeptKeyId = acceptanceDeptKeyId;
    }

    public String getAcceptanceName() {
        return AcceptanceName;
    }

    public void setAcceptanceName(String acceptanceName) {
        AcceptanceName = acceptanceName;
    }

    public String getAcceptanceMobile() {
        return AcceptanceMobile;
    }

    public void setAcceptanceMobile(String acceptanceMobile) {
        AcceptanceMobile = acceptanceMobile;
    }

    public String getCreateTimeFrom() {
        return CreateTimeFrom;
    }

    public void setCreateTimeFrom(String createTimeFrom) {
        CreateTimeFrom = createTimeFrom;
    }

    public String getCreateTimeTo() {
        return CreateTimeTo;
    }

    public void setCreateTimeTo(String createTimeTo) {
        CreateTimeTo = createTimeTo;
    }

    public int getCreateScopeType() {
        return CreateScopeType;
    }


    public String getCreateUserKeyId() {
        return CreateUserKeyId;
    }

    public void setCreateUserKeyId(String createUserKeyId) {
        CreateUserKeyId = createUserKeyId;
    }

    public void setCreateScopeType(int createScopeType) {
        CreateScopeType = createScopeType;
    }

    public int getAcceptanceScopeType() {
        return AcceptanceScopeType;
    }

    public void setAcceptanceScopeType(int acceptanceScopeType) {
        AcceptanceScopeType = acceptanceScopeType;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String sortField) {
        SortField = sortField;
    }

    public boolean isAscending() {
        return Ascending;
    }

    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    /**
     * Passes the context and listener to AgencyApi and sets no field, so every filter value starts
     * at its Java default.
     */
    public RecordPreparationApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "customer/project-reports";
    }

    @Override
    public Object getParams() {
        // Builds a new map on each call with one entry per field, twenty in total, and null
        // strings stay as null values. Example: after only setCustomerName("A"), setPageIndex(2)
        // and setPageSize(10), the map holds CustomerName "A", PageIndex 2 and PageSize 10. It
        // also holds 0 for both scope types, false for Ascending and IsMobileRequest, and null for
        // the other thirteen strings.
        Map<String, Object> params = new HashMap<>();
        params.put("InquiryKeyId", InquiryKeyId);
        params.put("CustomerName", CustomerName);
        params.put("CustomerMobile", CustomerMobile);
        params.put("CustomerTel", CustomerTel);
        params.put("ProjectKeyId", ProjectKeyId);
        params.put("ProjectName", ProjectName);
        params.put("AcceptanceKeyId", AcceptanceKeyId);
        params.put("AcceptanceDeptKeyId", AcceptanceDeptKeyId);
        params.put("AcceptanceName", AcceptanceName);
        params.put("AcceptanceMobile", AcceptanceMobile);
        params.put("CreateTimeFrom", CreateTimeFrom);
        params.put("CreateTimeTo", CreateTimeTo);
        // CreateUserKeyId is put between the time window and scope entries, but HashMap keeps no
        // insertion order, so its place here does not change the map.
        params.put("CreateUserKeyId", CreateUserKeyId);
        params.put("CreateScopeType", CreateScopeType);
        params.put("AcceptanceScopeType", AcceptanceScopeType);
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("SortField", SortField);
        params.put("Ascending", Ascending);
        params.put("IsMobileRequest", IsMobileRequest);
        return params;
    }


    @Override
    public Class<?> getBean() {
        return RecordPreparationResultBean.class;
    }

    @Override
    public int getMethod() {
        // Method code 1, as in the other request classes here.
        return 1;
    }
}
