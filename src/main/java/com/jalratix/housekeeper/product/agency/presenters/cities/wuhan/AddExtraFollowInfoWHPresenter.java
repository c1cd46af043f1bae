/*
 * Follow-info supplement presenter that answers two base-class questions with constants.
 * isOnlySupplement always returns true and showQuickInputView always returns false, so no view
 * state or input can change either answer.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddExtraFollowInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddExtraFollowInfoView;

public class AddExtraFollowInfoWHPresenter extends AbsAddExtraFollowInfoPresenter{
    public AddExtraFollowInfoWHPresenter(IAddExtraFollowInfoView selfView) {
        super(selfView);
    }

    /**
     * 客源跟进，是否 只支持补录跟进信息
     *
     * @return
     */
    @Override
    public boolean isOnlySupplement() {
        return true;
    }

    @Override
    public boolean showQuickInputView() {
        return false;
    }

}
