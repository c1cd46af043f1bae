package com.jalratix.housekeeper.product.agency.interfaces.impl;

/**
 * HQ实现，未定做
 */

public class PropDetailPermissionsHQImpl extends AbsPropDetailPermissionsImpl {

}
