/*
 * Tianjin private-customer presenter that shows telephone info through the view and leaves phone
 * input unchecked: checkPhone returns null for every input and validateMobileNum accepts any
 * string.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

/**
 * 私客Presenter Tianjin
 */
public class PrivateCustomerTJPresenter extends AbsPrivateCustomerPresenter {

    public PrivateCustomerTJPresenter(IPrivateCustomerView selfview) {
        super(selfview);
    }

    /**
     * Phone info always goes to the view's telephone display.
     */
    @Override
    public void showPhoneInfo() {
        selfView.showTelePhoneInfo();
    }

    @Override
    public String checkPhone(boolean has_no_areacode, String areaCode, String customerTel,String extension) {
        return null;
    }

    @Override
    public boolean validateMobileNum(String phone) {
        return true;
    }
}
