/*
 * Binds the add-contact view to the shared base presenter and leaves its contact-area hook empty.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public class AddContactZJPresenter extends AbsAddContactPresenter {

    public AddContactZJPresenter(IAddContactView selfView) {
        super(selfView);
    }

    /**
     * Empty, so nothing is shown for the contact area here.
     */
    @Override
    public void showContactArea() {
    }

}
