/*
 * Base presenter with default switches for consignation details. Classification and reject reasons
 * are shown, while the all-documents check, bottom label and prove view are off.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IConsignationDetailsView;

public class AbsConsignationDetailsPresenter extends AbsPresenter {
    protected IConsignationDetailsView selfView;

    public AbsConsignationDetailsPresenter(IConsignationDetailsView selfView) {
        this.selfView = selfView;
    }

    public boolean isHaveClassified() {
        return true;
    }

    public boolean haveRejectReason() {
        return true;
    }

    public boolean checkAllDocuments() {
        return false;
    }

    public boolean isShowBottomLabel() {
        return false;
    }

    public boolean isShowProveView() {
        return false;
    }

}
