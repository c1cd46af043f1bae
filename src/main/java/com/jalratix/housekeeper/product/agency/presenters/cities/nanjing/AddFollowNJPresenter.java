/*
 * Nanjing add-follow presenter that keeps the base flow and answers true from showTimeView on
 * every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

public class AddFollowNJPresenter extends AbsAddFollowPresenter {
    public AddFollowNJPresenter(IAddFollowView selfView) {
        super(selfView);
    }


    @Override
    public boolean showTimeView() {
        return true;
    }


}
