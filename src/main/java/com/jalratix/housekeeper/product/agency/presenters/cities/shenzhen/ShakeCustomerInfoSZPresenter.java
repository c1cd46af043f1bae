/*
 * Adds nothing to AbsShakeCustomerInfoPresenter beyond a constructor that passes the
 * IShakeCustomerInfoView to it, so all behaviour is inherited.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

public class ShakeCustomerInfoSZPresenter extends AbsShakeCustomerInfoPresenter {

    public ShakeCustomerInfoSZPresenter(IShakeCustomerInfoView selfView) {
        super(selfView);
    }
}
