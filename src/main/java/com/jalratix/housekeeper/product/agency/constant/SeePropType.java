/*
 * Holds the sale and rent viewing codes twice, as Integer 20 and 10 and as matching strings.
 */
package com.jalratix.housekeeper.product.agency.constant;

/**
 *看房流程
 * 租售类型
 */

public class SeePropType {
    public static final Integer SALE = 20;
    public static final Integer RENT = 10;
    public static final String SALE_TYPE = "20";
    public static final String RENT_TYPE = "10";
}
