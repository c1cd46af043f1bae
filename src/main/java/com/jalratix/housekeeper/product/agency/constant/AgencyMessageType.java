/*
 * Four int message-type codes, spaced ten apart from 200 to 230, with no codes in the gaps.
 */
package com.jalratix.housekeeper.product.agency.constant;

public class AgencyMessageType {
    /**
     * 客源提醒
     */
    public static final int MSG_CUSTOMER_TYPE = 200;
    /**
     * 房源提醒
     */
    public static final int MSG_HOUSE_TYPE = 210;
    /**
     * 成交确认
     */
    public static final int MSG_DEAL_TYPE = 220;
    /**
     * 私教提醒
     */
    public static final int MSG_PRIVATE_TYPE = 230;
}
