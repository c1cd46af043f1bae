/*
 * Configures the add-follow screen so the reminder view is hidden and quick input is switched off.
 * The inherited presenter handles everything else.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

public class AddFollowDGPresenter extends AbsAddFollowPresenter{

    public AddFollowDGPresenter(IAddFollowView selfView) {
        super(selfView);
    }

    /**
     * The sense is inverted compared with the show hooks: returning true here means hide.
     */
    @Override
    public boolean hideRemindView() {
        return true;
    }

    //东莞暂无快速输入
    @Override
    public boolean showQuickInputView() {
        return false;
    }
}
