/*
 * Empty body type used as the body of ChangePhoneNumberBean; it declares no fields or methods.
 */
package com.jalratix.housekeeper.product.agency.dascom.bean;

public class ChangeNumberBodyBean {
}
