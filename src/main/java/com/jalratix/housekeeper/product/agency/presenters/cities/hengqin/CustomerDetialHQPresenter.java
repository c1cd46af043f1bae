/*
 * Binds the shared customer-detail presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;

public class CustomerDetialHQPresenter extends AbsCustomerDetialPresenter {

    public CustomerDetialHQPresenter(ICustomerDetialView selfView) {
        super(selfView);
    }
}
