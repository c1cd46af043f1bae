/*
 * Shenzhen my-customer presenter that only forwards the view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

public class MyCustomerSZPresenter extends AbsMyCustomerPresenter {
    public MyCustomerSZPresenter(IMyCustomerView selfView) {
        super(selfView);
    }
}
