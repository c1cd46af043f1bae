/*
 * Holds integer category codes for information records; the values skip 5, running 1 to 4 and then
 * 6.
 */
package com.jalratix.housekeeper.product.agency.constant;

public class InformationCategory {
    public static final int PROPERTY = 1;
    public static final int INQUIRY = 2;
    public static final int CONCLUDE = 3;
    public static final int OTHER = 4;
    public static final int TRANSACTION = 6;
}
