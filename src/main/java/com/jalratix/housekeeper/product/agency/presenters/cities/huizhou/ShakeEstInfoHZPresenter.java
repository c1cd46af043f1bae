/*
 * Huizhou presenter for the shaken estate info screen that switches off the public estate room
 * type and switches on the apply-turn-estate menu, both as fixed answers.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

public class ShakeEstInfoHZPresenter extends AbsShakeEstInfoPresenter {
    public ShakeEstInfoHZPresenter(IShakeEstInfoView selfView) {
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
