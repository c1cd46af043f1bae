/*
 * Shenzhen private-customer presenter that drops phone validation. validateMobileNum accepts any
 * string and checkPhone returns null whatever its arguments. showPhoneInfo asks the view to show
 * the telephone fields.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public class PrivateCustomerSZPresenter extends AbsPrivateCustomerPresenter {
    public PrivateCustomerSZPresenter(IPrivateCustomerView selfView) {
        super(selfView);
    }

    @Override
    public boolean validateMobileNum(String mobileNum) {
        return true;
    }

    @Override
    public void showPhoneInfo() {
        selfView.showTelePhoneInfo();
    }

    @Override
    public String checkPhone(boolean shouldClearTelePhone, String areaCode,
                             String mobilePhone, String telePhone) {
        return null;
    }


}
