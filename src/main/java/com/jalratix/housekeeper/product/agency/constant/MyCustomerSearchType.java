/*
 * Holds the string keys that name which customer field a search matches on.
 */
package com.jalratix.housekeeper.product.agency.constant;

/**
 * 为了区分客户搜索类型
 */

public class MyCustomerSearchType {
    public static final String CUSTOMER_MOBILE = "mobile";
    public static final String CUSTOMER_NAME = "CustomerName";
    public static final String CUSTOMER_NO = "CustomerNo";
}
