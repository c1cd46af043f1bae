/*
 * Nanjing variant of the shake-to-find customer info presenter; it inherits everything from
 * AbsShakeCustomerInfoPresenter except that it hides the house type.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

/**
 * 摇一摇  - 客源
 */
public class ShakeCustomerInfoNJPresenter extends AbsShakeCustomerInfoPresenter {

    public ShakeCustomerInfoNJPresenter(IShakeCustomerInfoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowHouseType() {
        return false;
    }
}
