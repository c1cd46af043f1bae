package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 广州实现，未定做
 */

public class PropDetailPermissionsGZImpl extends AbsPropDetailPermissionsImpl {

}
