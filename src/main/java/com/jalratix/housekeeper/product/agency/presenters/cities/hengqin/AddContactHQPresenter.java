/*
 * Adapts the shared add-contact presenter for this city: the base class drives the screen through
 * selfView, and these overrides add the contact-area field, check phones with
 * ValidateUtil.isHQMobileNO and supply the matching error text.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.util.ValidateUtil;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public class AddContactHQPresenter extends AbsAddContactPresenter {

    public AddContactHQPresenter(IAddContactView selfView) {
        super(selfView);
    }

    @Override
    public void showContactArea() {
        selfView.addContactArea();
    }

    @Override
    public boolean validatePhone(String phone) {
        return ValidateUtil.isHQMobileNO(phone);
    }

    @Override
    public String getPhoneErrorMessage() {
        // The text asks for a 7 to 11 digit number, so it must change together with whatever
        // isHQMobileNO accepts.
        return "请输入7-11位电话号码";
    }
}
