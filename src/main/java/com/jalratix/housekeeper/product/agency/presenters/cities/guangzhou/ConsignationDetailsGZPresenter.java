/*
 * Guangzhou consignation-details presenter that answers true to both of its checks, so all
 * documents are checked and the proof view is shown, with the rest left to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationDetailsPresenter;
import com.jalratix.housekeeper.product.agency.views.IConsignationDetailsView;

/**
 * 详情页面Presenter
 */

public class ConsignationDetailsGZPresenter extends AbsConsignationDetailsPresenter {
    public ConsignationDetailsGZPresenter(IConsignationDetailsView selfView) {
        super(selfView);
    }

    @Override
    public boolean checkAllDocuments() {
        return true;
    }

    @Override
    public boolean isShowProveView() {
        return true;
    }
}
