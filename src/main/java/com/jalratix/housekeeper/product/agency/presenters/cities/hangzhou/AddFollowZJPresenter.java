/*
 * Tunes the base add-follow screen through two boolean hooks: the remind view is hidden and quick
 * input is off.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

public class AddFollowZJPresenter extends AbsAddFollowPresenter {

    public AddFollowZJPresenter(IAddFollowView selfView) {
        super(selfView);
    }

    /**
     * Returning true asks the base to hide the remind view.
     */
    @Override
    public boolean hideRemindView() {
        return true;
    }

    @Override
    public boolean showQuickInputView() {
        return false;
    }
}
