package com.jalratix.housekeeper.product.agency.constant;

/***
 * 中介用的boolean值
 */
public class BooleanValue {
    /***
     * 是
     */
    public static final int YES = 1;
    /***
     * 否
     */
    public static final int NO = 0;
}
