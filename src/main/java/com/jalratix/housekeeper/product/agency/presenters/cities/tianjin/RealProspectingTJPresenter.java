/*
 * Tianjin version of the real-survey presenter. It hides the status display.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class RealProspectingTJPresenter extends AbsRealProspectingPresenter {

    public RealProspectingTJPresenter(BaseProxyView proxyView) {
        super(proxyView);
    }

    @Override
    public boolean canShowStatus() {
        return false;
    }

}
