/*
 * Nanjing add-contact presenter whose only change is an empty showContactArea, so calling that
 * hook has no effect here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public class AddContactNJPresenter extends AbsAddContactPresenter {
    public AddContactNJPresenter(IAddContactView selfView) {
        super(selfView);
    }

    @Override
    public void showContactArea() {

    }
}
