/*
 * Adds three no-argument callbacks to the base context-and-listener contract.
 */
package com.jalratix.housekeeper.product.agency.views;

public interface IAddCustomerView extends BaseProxyView {
    void addCustomerCommitOtherInfo();
    void addCustomerOtherInfo();
    void addCustomerArea();
}
