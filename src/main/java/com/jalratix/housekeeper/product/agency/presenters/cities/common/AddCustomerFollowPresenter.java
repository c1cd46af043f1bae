/*
 * Common customer follow-up presenter whose two flags both return true, so the time view and the
 * reminder view are both shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.common;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerFollowView;

public class AddCustomerFollowPresenter extends AbsAddCustomerFollowPresenter {

    public AddCustomerFollowPresenter(IAddCustomerFollowView selfView) {
        super(selfView);
    }

    @Override
    public boolean showTimeView() {
        return true;
    }

    @Override
    public boolean showRemindView() {
        return true;
    }

}
