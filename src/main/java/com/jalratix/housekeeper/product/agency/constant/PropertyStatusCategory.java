/*
 * Holds the four integer status codes of a property record, numbered 1 to 4.
 */
package com.jalratix.housekeeper.product.agency.constant;

/**
 * 房盘信息中的的状态
 */

public class PropertyStatusCategory {
    public static final int VALID = 1;
    public static final int DELAY = 2;
    public static final int PREORDAIN = 3;
    public static final int INVALID = 4;
}
