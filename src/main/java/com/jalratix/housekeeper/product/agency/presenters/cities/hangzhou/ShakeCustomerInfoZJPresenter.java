/*
 * Adjusts the base shake-customer presenter: turning a customer depends on a user right, and the
 * house type is not shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

public class ShakeCustomerInfoZJPresenter extends AbsShakeCustomerInfoPresenter {


    public ShakeCustomerInfoZJPresenter(IShakeCustomerInfoView selfView) {
        super(selfView);
    }

    /**
     * True only when the user holds the right Customer.PublicInquiryToMyself.Other.
     */
    @Override
    public boolean canTurnCustomer() {
        return PermUserUtil.hasRight("Customer.PublicInquiryToMyself.Other");
    }

    @Override
    public boolean canShowHouseType() {
        return false;
    }
}
