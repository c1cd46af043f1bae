/*
 * Chongqing private-customer presenter with no changes of its own; it only passes the view to the
 * base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public class PrivateCustomerCQPresenter extends AbsPrivateCustomerPresenter {
    public PrivateCustomerCQPresenter(IPrivateCustomerView selfView) {
        super(selfView);
    }

}
