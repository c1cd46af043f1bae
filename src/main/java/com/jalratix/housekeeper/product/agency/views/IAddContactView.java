/*
 * Adds a single no-argument callback to the base context-and-listener contract.
 */
package com.jalratix.housekeeper.product.agency.views;

public interface IAddContactView extends BaseProxyView{
    void addContactArea();
}
