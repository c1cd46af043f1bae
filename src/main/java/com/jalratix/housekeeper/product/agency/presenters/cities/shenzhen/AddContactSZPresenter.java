/*
 * Shenzhen add-contact presenter: it hands the view to the base class and overrides
 * showContactArea with an empty body, so that call does nothing here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public class AddContactSZPresenter extends AbsAddContactPresenter {
    public AddContactSZPresenter(IAddContactView selfView) {
        super(selfView);
    }

    @Override
    public void showContactArea() {

    }
}
