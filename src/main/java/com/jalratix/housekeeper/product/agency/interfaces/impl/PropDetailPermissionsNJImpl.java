package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 南京实现，未定做
 */

public class PropDetailPermissionsNJImpl extends AbsPropDetailPermissionsImpl {

}
