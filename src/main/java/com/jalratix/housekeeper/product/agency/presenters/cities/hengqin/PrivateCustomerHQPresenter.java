/*
 * For this city the private-customer presenter shows the telephone field, accepts every mobile
 * number and returns no phone check message.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public class PrivateCustomerHQPresenter extends AbsPrivateCustomerPresenter {

    public PrivateCustomerHQPresenter(IPrivateCustomerView selfView) {
        super(selfView);
    }

    @Override
    public void showPhoneInfo() {
        selfView.showTelePhoneInfo();
    }

    @Override
    public boolean validateMobileNum(String mobileNum) {
        // Every input passes, including null or empty text.
        return true;
    }

    @Override
    public String checkPhone(boolean has_no_areacode, String areaCode, String customerTel, String extension) {
        // Ignores all four arguments and returns null whatever they hold.
        return null;
    }
}
