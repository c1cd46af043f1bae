package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 苏州实现，未定做
 */

public class PropDetailPermissionsSZImpl extends AbsPropDetailPermissionsImpl {

}
