/*
 * Holds the opening-type codes as the strings "1" to "4", so they compare as text, not numbers.
 */
package com.jalratix.housekeeper.product.agency.constant;

/**
 * 开盘类型
 */

public class OpeningType {
    //操盘类型：1	转仓盘可以做租、2	售盘转租、3 新仓租、4	新仓售
    public static final String RENTTOSALE = "1";
    public static final String SALETORENT = "2";
    public static final String NEWRENT = "3";
    public static final String NEWSALE = "4";
}
