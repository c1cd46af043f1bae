/*
 * Holds integer trust-type codes for sale, rent or both, with 6 standing for all of them.
 */
package com.jalratix.housekeeper.product.agency.constant;

public class PropTrustType {
    /** 1：出售 */
    public static final int SALE = 1;

    /** 2：出租 */
    public static final int RENT = 2;

    /** 3：出售出租 */
    public static final int RENT_SALE = 3;

    /** 6，全部 1,2,3或4的对应 */
    public static final int ALL = 6;
}
