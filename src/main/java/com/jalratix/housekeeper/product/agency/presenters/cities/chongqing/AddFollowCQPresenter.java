/*
 * Chongqing add-follow presenter that always shows the time view.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

public class AddFollowCQPresenter extends AbsAddFollowPresenter {

    public AddFollowCQPresenter(IAddFollowView selfView) {
        super(selfView);
    }

    @Override
    public boolean showTimeView() {
        return true;
    }
}
