/*
 * Tianjin version of the shake-estate-info presenter. It always adds the apply-turn-estate menu.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

public class ShakeEstInfoTJPresenter extends AbsShakeEstInfoPresenter {

    public ShakeEstInfoTJPresenter(IShakeEstInfoView proxyView) {
        super(proxyView);
    }

    @Override
    public boolean canAddApplyTurnEstMenu() {
        return true;
    }
}
