/*
 * Declares no members of its own; only the inherited context and listener getters apply.
 */
package com.jalratix.housekeeper.product.agency.views;

public interface IAddEntrustView extends BaseProxyView {

}
