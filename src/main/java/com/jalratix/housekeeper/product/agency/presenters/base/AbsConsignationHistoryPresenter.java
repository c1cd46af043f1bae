/*
 * Base presenter for the consignation history screen; the refusal reason stays hidden unless a
 * subclass overrides showRefusalReason.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IConsignationHistotyView;

public class AbsConsignationHistoryPresenter extends AbsPresenter {

    protected IConsignationHistotyView selfView;

    public AbsConsignationHistoryPresenter(IConsignationHistotyView selfView) {
        this.selfView = selfView;
    }

    public boolean showRefusalReason() {
        return false;
    }


}
