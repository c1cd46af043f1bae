/*
 * Nanjing add-customer presenter that replaces three base steps with empty bodies: showing other
 * info, showing the area, and setting other info.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

public class AddCustomerNJPresenter extends AbsAddCustomerPresenter {
    public AddCustomerNJPresenter(IAddCustomerView selfView) {
        super(selfView);
    }

    @Override
    public void showCustomerOtherInfo() {//不展示客户其他信息

    }

    @Override
    public void showCustomerArea() {

    }


    /**
     * Empty like the two hooks above, so calling it has no effect.
     */
    @Override
    public void setAddCustomerOtherInfo() {
    }
}
