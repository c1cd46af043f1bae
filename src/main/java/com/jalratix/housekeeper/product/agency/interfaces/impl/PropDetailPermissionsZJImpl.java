package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 镇江实现，未定做
 */

public class PropDetailPermissionsZJImpl extends AbsPropDetailPermissionsImpl {

}
