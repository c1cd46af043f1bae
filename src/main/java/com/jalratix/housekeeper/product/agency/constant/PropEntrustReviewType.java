/*
 * Holds integer entrust review states: 0 unapproved, 1 approved, 2 rejected.
 */
package com.jalratix.housekeeper.product.agency.constant;

/**
 * 委托审核
 */

public class PropEntrustReviewType {

    public static final int UNAPPROVED = 0;
    public static final int APPROVED = 1;
    public static final int REJECT = 2;
}
