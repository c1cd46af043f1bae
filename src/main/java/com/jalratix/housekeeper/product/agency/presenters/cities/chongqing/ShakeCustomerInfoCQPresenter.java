/*
 * Chongqing variant of the customer shake-info presenter. It hides the house type and makes
 * turning a customer depend on one permission.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

public class ShakeCustomerInfoCQPresenter extends AbsShakeCustomerInfoPresenter {

    public ShakeCustomerInfoCQPresenter(IShakeCustomerInfoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowHouseType() {
        return false;
    }

    @Override
    public boolean canTurnCustomer() {
        // Turning a customer is allowed only with the right to move other agents' public inquiries
        // to oneself.
        boolean isRight = PermUserUtil.hasRight("Customer.PublicInquiryToMyself.Other");
        return (isRight);
    }
}
