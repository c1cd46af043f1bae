/*
 * My-customer presenter that only forwards its view to AbsMyCustomerPresenter and overrides no
 * behaviour.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

public class MyCustomerWHPresenter extends AbsMyCustomerPresenter{
    public MyCustomerWHPresenter(IMyCustomerView selfView) {
        super(selfView);
    }
}
