/*
 * Changsha variant of the real-prospecting presenter: it hands the view to the base class and
 * always reports that the status display cannot be shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class RealProspectingCSPresenter extends AbsRealProspectingPresenter {
    public RealProspectingCSPresenter(BaseProxyView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowStatus() {
        return false;
    }
}
