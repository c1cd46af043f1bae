package com.jalratix.housekeeper.product.agency.bean;

/**
 * Reply of PhoneNumInfoUtilApi when several numbers are looked up at once; no caller reads its
 * content.
 */
public class PhoneNumUtilBean {
}
