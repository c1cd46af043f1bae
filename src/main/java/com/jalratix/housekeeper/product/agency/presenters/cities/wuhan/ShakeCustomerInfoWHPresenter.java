/*
 * Wuhan variant of the shake customer-info presenter. The house type is never shown, and turning a
 * customer over is allowed only when the user holds the named public-inquiry-to-myself right.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

public class ShakeCustomerInfoWHPresenter extends AbsShakeCustomerInfoPresenter {

    public ShakeCustomerInfoWHPresenter(IShakeCustomerInfoView view) {
        super(view);
    }

    @Override
    public boolean canShowHouseType() {
        return false;
    }

    @Override
    public boolean canTurnCustomer() {
        return PermUserUtil.hasRight("Customer.PublicInquiryToMyself.Other");
    }
}
