/*
 * Keeps the base shake-estate presenter, hides the room type in the public estate detail and adds
 * the apply-turn-estate menu.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

public class ShakeEstInfoZJPresenter  extends AbsShakeEstInfoPresenter{


    public ShakeEstInfoZJPresenter(IShakeEstInfoView selfView) {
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
