package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * 北京实现，未定做
 */

public class PropDetailPermissionsBJImpl extends AbsPropDetailPermissionsImpl {

}
