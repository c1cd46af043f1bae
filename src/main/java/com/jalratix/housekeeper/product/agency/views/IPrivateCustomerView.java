/*
 * Adds two no-argument callbacks to the base context-and-listener contract.
 */
package com.jalratix.housekeeper.product.agency.views;

public interface IPrivateCustomerView extends BaseProxyView {
    void showTelePhoneInfo();
    void showMobilePhoneInfo();
}
