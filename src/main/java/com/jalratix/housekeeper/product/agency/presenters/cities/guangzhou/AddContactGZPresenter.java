/*
 * Guangzhou add-contact presenter; it overrides the contact-area step with an empty body, so
 * nothing happens when that step is called.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public class AddContactGZPresenter extends AbsAddContactPresenter {
    public AddContactGZPresenter(IAddContactView selfView) {
        super(selfView);
    }

    @Override
    public void showContactArea() {
    }
}
