package com.jalratix.housekeeper.product.agency.bean;

/**
 * Reply of PhoneNumInfoUtilApi for a single number; no caller reads its content.
 */
public class SinglePhoneNumUtilBean {
}
