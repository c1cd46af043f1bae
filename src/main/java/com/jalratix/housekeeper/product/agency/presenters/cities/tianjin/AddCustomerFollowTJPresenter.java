/*
 * Tianjin add-customer-follow presenter that only passes its view to the base class and answers
 * false from showTimeView on every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerFollowView;

public class AddCustomerFollowTJPresenter extends AbsAddCustomerFollowPresenter {

    public AddCustomerFollowTJPresenter(IAddCustomerFollowView view) {
        super(view);
    }

    @Override
    public boolean showTimeView() {
        return false;
    }
}
