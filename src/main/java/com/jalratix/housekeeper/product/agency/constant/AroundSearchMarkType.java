/*
 * Seven lower-case enum constants; name() returns each exactly as written, such as "bank".
 */
package com.jalratix.housekeeper.product.agency.constant;

public enum AroundSearchMarkType {
    school, traffic, repast, bank, market, hospital,prop;

}
