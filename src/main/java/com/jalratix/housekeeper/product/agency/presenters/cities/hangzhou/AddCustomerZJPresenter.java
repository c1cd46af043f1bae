/*
 * Reuses the base add-customer presenter but leaves its three hooks for other info and area empty,
 * so those steps do nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

public class AddCustomerZJPresenter extends AbsAddCustomerPresenter {

    public AddCustomerZJPresenter(IAddCustomerView selfView) {
        super(selfView);
    }

    @Override
    public void showCustomerOtherInfo() {
    }

    @Override
    public void showCustomerArea() {
    }

    /**
     * Empty as well, so no extra customer info is set when adding.
     */
    @Override
    public void setAddCustomerOtherInfo() {
    }


}
