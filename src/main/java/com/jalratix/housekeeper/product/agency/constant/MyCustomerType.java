/*
 * Holds integer scopes for customer inquiry searches; the codes are 1, 3 and 4, and no constant
 * here uses 2.
 */
package com.jalratix.housekeeper.product.agency.constant;

public class MyCustomerType {

    /** 搜索全部（平台和经纪人SearchInquiryType） */
    public static final int CUSTOMER_INQUIRY_SEARCH_ALL = 1;
    /** 搜索部分平台（第三方经纪和会员SearchInquiryType） */
    public static final int CUSTOMER_INQUIRY_SEARCH_MYDEPARTMENT = 3;
    /** 搜索自己（我的） */
    public static final int CUSTOMER_INQUIRY_SEARCH_MYSELF = 4;


}
