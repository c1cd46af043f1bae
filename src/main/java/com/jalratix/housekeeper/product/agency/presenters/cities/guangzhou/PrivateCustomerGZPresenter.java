/*
 * Guangzhou private-customer presenter that passes the view to its base class and changes no
 * behaviour.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public class PrivateCustomerGZPresenter extends AbsPrivateCustomerPresenter {
    public PrivateCustomerGZPresenter(IPrivateCustomerView selfView) {
        super(selfView);
    }
}
