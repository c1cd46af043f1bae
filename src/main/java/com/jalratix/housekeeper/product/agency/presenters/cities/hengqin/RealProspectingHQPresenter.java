/*
 * Uses the shared real-prospecting presenter with a BaseProxyView and turns the status display off
 * for this city by returning false from canShowStatus.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class RealProspectingHQPresenter extends AbsRealProspectingPresenter {

    public RealProspectingHQPresenter(BaseProxyView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowStatus() {
        return false;
    }

}
