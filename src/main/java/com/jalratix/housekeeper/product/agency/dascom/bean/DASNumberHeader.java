/*
 * Subclass of DASHeaderBean that adds no members; it types the header of the number beans.
 */
package com.jalratix.housekeeper.product.agency.dascom.bean;

public class DASNumberHeader extends DASHeaderBean{
}
