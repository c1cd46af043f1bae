/*
 * Hides the time and reminder views of the add-customer-follow screen by answering false to both
 * visibility hooks. All other behaviour comes from AbsAddCustomerFollowPresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerFollowView;

public class AddCustomerFollowDGPresenter extends AbsAddCustomerFollowPresenter {

    public AddCustomerFollowDGPresenter(IAddCustomerFollowView selfView) {
        super(selfView);
    }

    @Override
    public boolean showTimeView() {
        return false;
    }

    @Override
    public boolean showRemindView() {
        return false;
    }
}
