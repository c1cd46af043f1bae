/*
 * Connects the my-customer view to the shared base presenter, only forwarding the view to the
 * superclass constructor.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

public class MyCustomerHZPresenter extends AbsMyCustomerPresenter {
    public MyCustomerHZPresenter(IMyCustomerView selfView) {
        super(selfView);
    }
}
