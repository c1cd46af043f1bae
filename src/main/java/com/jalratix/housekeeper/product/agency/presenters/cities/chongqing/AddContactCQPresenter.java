/*
 * Chongqing add-contact presenter that overrides showContactArea with an empty body, so nothing is
 * done when the base class asks for the contact area.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public class AddContactCQPresenter extends AbsAddContactPresenter {
    public AddContactCQPresenter(IAddContactView selfView) {
        super(selfView);
    }

    /**
     * 隐藏联系人地址
     */
    @Override
    public void showContactArea() {

    }
}
