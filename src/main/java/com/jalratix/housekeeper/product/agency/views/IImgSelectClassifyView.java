/*
 * Adds three no-argument callbacks to the base context-and-listener contract.
 */
package com.jalratix.housekeeper.product.agency.views;

public interface IImgSelectClassifyView extends BaseProxyView {
    void showIsPanoramaSwitchCompat();
    void hiddenIsPanoramaSwitchCompat();
    void judgeCurrentItemIsPanorama();
}
