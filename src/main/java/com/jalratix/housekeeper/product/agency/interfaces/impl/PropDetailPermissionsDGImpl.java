package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 东莞实现，未定做
 */

public class PropDetailPermissionsDGImpl extends AbsPropDetailPermissionsImpl {

}
