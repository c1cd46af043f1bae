/*
 * Chongqing variant of the estate shake-info presenter with two fixed flags: the room type in the
 * public estate detail stays hidden, and the apply-turn estate menu item is always added.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

public class ShakeEstInfoCQPresenter extends AbsShakeEstInfoPresenter {

    public ShakeEstInfoCQPresenter(IShakeEstInfoView selfView) {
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
