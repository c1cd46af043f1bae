/*
 * Guangzhou customer-detail presenter; it turns on viewing the customer's follow-ups and showing
 * the customer number, leaving everything else to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;

public class CustomerDetialGZPresenter extends AbsCustomerDetialPresenter {
    public CustomerDetialGZPresenter(ICustomerDetialView selfView) {
        super(selfView);
    }

    @Override
    public boolean canViewCustomerDetialFollow() {
        return true;
    }

    @Override
    public boolean isShowCusNumber() {
        return true;
    }
}
