/*
 * Shenzhen customer-detail presenter: canViewCustomerDetialFollow returns true for every call, so
 * any check the base class makes through it always passes.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;

/**
 * 跟进信息放开
 */
public class CustomerDetialSZPresenter extends AbsCustomerDetialPresenter {
    public CustomerDetialSZPresenter(ICustomerDetialView selfView) {
        super(selfView);
    }

    @Override
    public boolean canViewCustomerDetialFollow() {
        return true;
    }
}
