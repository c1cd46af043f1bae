package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 武汉实现，未定做
 */

public class PropDetailPermissionsWHImpl extends AbsPropDetailPermissionsImpl {

}
