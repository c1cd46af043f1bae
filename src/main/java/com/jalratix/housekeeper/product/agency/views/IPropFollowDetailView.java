/*
 * Adds two no-argument navigation callbacks to the base context-and-listener contract.
 */
package com.jalratix.housekeeper.product.agency.views;

public interface IPropFollowDetailView extends BaseProxyView{
    /**
     * 去新增额外的房源跟进信息Activity
     * */
    void goToAddExtaFollowInfoActivity();
    void goToAddFollowActivity();
}
