/*
 * Supplies the add-contact presenter for the dongguan package. It inherits everything from
 * AbsAddContactPresenter except showContactArea, which does nothing, so the contact area is never
 * shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public class AddContactDGPresenter extends AbsAddContactPresenter {

    public AddContactDGPresenter(IAddContactView selfView) {
        super(selfView);
    }

    /**
     * 东莞不显示联系地区
     */
    @Override
    public void showContactArea() {

    }


}
