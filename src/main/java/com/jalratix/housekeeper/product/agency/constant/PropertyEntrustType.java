/*
 * Holds integer entrust-type codes: 1 for sale, 2 for rent.
 */
package com.jalratix.housekeeper.product.agency.constant;

/**
 * 物业委托类型
 */

public class PropertyEntrustType {

    public static final int SALE_TYPE = 1;
    public static final int RENT_TYPE = 2;

}
