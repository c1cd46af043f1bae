/*
 * Nanjing variant of the shake-to-find estate info presenter. It hides the room type on the public
 * estate detail and enables the apply-to-turn estate menu.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

public class ShakeEstInfoNJPresenter  extends AbsShakeEstInfoPresenter {

    public ShakeEstInfoNJPresenter(IShakeEstInfoView selfView) {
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
