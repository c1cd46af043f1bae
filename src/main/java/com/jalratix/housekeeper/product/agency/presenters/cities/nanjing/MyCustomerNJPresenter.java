/*
 * Nanjing my-customer presenter; its sole constructor forwards the view to AbsMyCustomerPresenter
 * and no behaviour is overridden.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

public class MyCustomerNJPresenter extends AbsMyCustomerPresenter {

    public MyCustomerNJPresenter(IMyCustomerView selfView) {
        super(selfView);
    }

}
