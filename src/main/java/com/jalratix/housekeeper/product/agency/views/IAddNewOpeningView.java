/*
 * Adds five no-argument callbacks to the base context-and-listener contract, each left for
 * implementers to define.
 */
package com.jalratix.housekeeper.product.agency.views;

public interface IAddNewOpeningView extends BaseProxyView{
    void addSuccessToChangeTrusttype();

    void addParaWithOwner();

    void addParaWithoutOwner();

    void initNewOpeningArray();

    void initAnotherNewOpeningArray();

}
