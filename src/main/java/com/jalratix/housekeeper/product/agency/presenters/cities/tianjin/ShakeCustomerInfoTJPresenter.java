/*
 * Tianjin version of the shake-customer-info presenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

public class ShakeCustomerInfoTJPresenter extends AbsShakeCustomerInfoPresenter {

    public ShakeCustomerInfoTJPresenter(IShakeCustomerInfoView proxyView) {
        super(proxyView);
    }

    @Override
    public boolean canTurnCustomer() {
        // Turning a customer over depends only on the PublicInquiryToMyself.Other right.
        return PermUserUtil.hasRight("Customer.PublicInquiryToMyself.Other");
    }
}
