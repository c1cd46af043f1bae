/*
 * Changsha presenter for shaken estate info. It always hides the room type in the public estate
 * detail and always adds the apply-turn-estate menu.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

public class ShakeEstInfoCSPresenter extends AbsShakeEstInfoPresenter {

    public ShakeEstInfoCSPresenter(IShakeEstInfoView selfView) {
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
