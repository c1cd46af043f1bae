/*
 * Tianjin my-customer presenter that only hands its view to the base class and overrides nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

public class MyCustomerTJPresenter extends AbsMyCustomerPresenter{

    public MyCustomerTJPresenter(IMyCustomerView myCustomerView) {
        super(myCustomerView);
    }
}
