/*
 * Huizhou presenter for the shaken customer info screen: house type is always hidden, and turning
 * a customer over is allowed only when the user holds one right.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

public class ShakeCustomerInfoHZPresenter extends AbsShakeCustomerInfoPresenter {

    public ShakeCustomerInfoHZPresenter(IShakeCustomerInfoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowHouseType() {
        return false;
    }

    @Override
    public boolean canTurnCustomer() {
        // The answer rests solely on this single right string; no department check is made here.
        return PermUserUtil.hasRight("Customer.PublicInquiryToMyself.Other");
    }


}
