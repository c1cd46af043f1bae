package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 天津实现，未定做
 */

public class PropDetailPermissionsTJImpl extends AbsPropDetailPermissionsImpl {

}
