/*
 * Distinct int codes 1 to 6 for trust types. As plain int constants rather than an enum, they give
 * no type check against other ints.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * 委托类型
 */
public class TrustTypeEnum {

    public static final int SALE = 1;
    public static final int RENT = 2;
    public static final int BOTH = 3;
    /**
     * 租售
     */
    public static final int RENTBOTH = 4;
    /**
     * 售租
     */
    public static final int SALEBOTH = 5;

    public static final int ALL = 6;
}
