/*
 * Adds no fields or methods, so it carries only what AgencyBean holds.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class CheckWordsLegalityBean extends AgencyBean {
}
