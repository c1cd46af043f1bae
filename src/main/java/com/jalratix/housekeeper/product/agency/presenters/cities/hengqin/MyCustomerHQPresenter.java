/*
 * Binds the shared my-customer presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

public class MyCustomerHQPresenter extends AbsMyCustomerPresenter {

    public MyCustomerHQPresenter(IMyCustomerView selfView) {
        super(selfView);
    }
}
