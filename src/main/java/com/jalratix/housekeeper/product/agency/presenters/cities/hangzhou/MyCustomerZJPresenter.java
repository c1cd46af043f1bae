/*
 * Subclasses AbsMyCustomerPresenter with only a constructor, so the customer list behaves exactly
 * as in the base.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

public class MyCustomerZJPresenter extends AbsMyCustomerPresenter {

    public MyCustomerZJPresenter(IMyCustomerView selfView) {
        super(selfView);
    }

}
