package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 重庆实现，未定做
 */

public class PropDetailPermissionsCQImpl extends AbsPropDetailPermissionsImpl {

}
