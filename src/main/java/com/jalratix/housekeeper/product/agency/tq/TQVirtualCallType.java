/*
 * Holds the fixed call-type code that TQVirtualCallUtil.call stamps onto each request.
 */
package com.jalratix.housekeeper.product.agency.tq;

public class TQVirtualCallType {
    public static final int PER_PERSON = 1;
}
