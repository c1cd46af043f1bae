/*
 * Supplies a real-prospecting presenter for the huizhou package that hands its view to the shared
 * base and always answers false from canShowStatus.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class RealProspectingHZPresenter extends AbsRealProspectingPresenter {

    public RealProspectingHZPresenter(BaseProxyView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowStatus() {
        return false;
    }
}
