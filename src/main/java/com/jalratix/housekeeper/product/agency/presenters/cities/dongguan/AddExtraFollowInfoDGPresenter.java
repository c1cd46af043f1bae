/*
 * Configures the extra-follow-info screen so that its time, reminder and quick-input views are all
 * hidden. Each visibility hook answers false, and the rest of AbsAddExtraFollowInfoPresenter runs
 * as inherited.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddExtraFollowInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddExtraFollowInfoView;

public class AddExtraFollowInfoDGPresenter extends AbsAddExtraFollowInfoPresenter{


    public AddExtraFollowInfoDGPresenter(IAddExtraFollowInfoView selfView) {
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

    @Override
    public boolean showQuickInputView() {
        return false;
    }
}
