package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 长沙实现，未定做
 */

public class PropDetailPermissionsCSImpl extends AbsPropDetailPermissionsImpl {

}
