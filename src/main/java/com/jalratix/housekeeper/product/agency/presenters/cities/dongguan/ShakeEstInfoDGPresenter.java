/*
 * Dongguan property-info presenter for the shake-to-find-property screen; it hides the public
 * detail room type and adds the apply-to-turn menu entry, leaving the rest to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

/**
 * 摇一摇找房源-房源信息页面Presenter
 */

public class ShakeEstInfoDGPresenter extends AbsShakeEstInfoPresenter {

    public ShakeEstInfoDGPresenter(IShakeEstInfoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowPublicEstDetailRoomType() {
        return false;
    }

    @Override
    public boolean canAddApplyTurnEstMenu() {
        return true;
    }
}
