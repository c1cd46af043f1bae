/*
 * Nanjing consignation-history presenter that hands its view to AbsConsignationHistoryPresenter
 * and overrides no methods of the base.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationHistoryPresenter;
import com.jalratix.housekeeper.product.agency.views.IConsignationHistotyView;

public class ConsignationHistoryNJPresenter extends AbsConsignationHistoryPresenter {

    protected IConsignationHistotyView selfView;

    public ConsignationHistoryNJPresenter(IConsignationHistotyView selfView) {
        super(selfView);
    }
}
