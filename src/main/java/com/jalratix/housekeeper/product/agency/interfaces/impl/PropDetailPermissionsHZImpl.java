package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 杭州实现，未定做
 */

public class PropDetailPermissionsHZImpl extends AbsPropDetailPermissionsImpl {

}
