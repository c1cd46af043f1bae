/*
 * Dongguan variant of the real-survey presenter, which hands its view to the base class and
 * overrides one flag so the status is shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

/**
 * 实勘Presenter
 */

public class RealProspectingDGPresenter extends AbsRealProspectingPresenter {

    public RealProspectingDGPresenter(BaseProxyView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowStatus() {
        return true;
    }
}
