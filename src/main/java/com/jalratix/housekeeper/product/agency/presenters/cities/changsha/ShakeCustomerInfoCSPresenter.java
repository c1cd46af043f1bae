/*
 * Changsha presenter for shaken customer info. It always hides the house type, and it ties turning
 * a public customer into a private one to a single permission.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

public class ShakeCustomerInfoCSPresenter extends AbsShakeCustomerInfoPresenter {
    public ShakeCustomerInfoCSPresenter(IShakeCustomerInfoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowHouseType() {
        return false;
    }

    @Override
    public boolean canTurnCustomer() {
        // The result depends only on whether the current user holds this exact right string, as
        // checked by PermUserUtil.
        return PermUserUtil.hasRight("Customer.PublicInquiryToMyself.Other");
    }
}
