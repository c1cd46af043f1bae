/*
 * Connects the add-contact screen to the shared add-contact presenter logic, with the contact-area
 * step left empty.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public class AddContactHZPresenter extends AbsAddContactPresenter {
    public AddContactHZPresenter(IAddContactView selfView) {
        super(selfView);
    }

    /**
     * Showing the contact area does nothing in this presenter.
     */
    @Override
    public void showContactArea() {

    }
}
