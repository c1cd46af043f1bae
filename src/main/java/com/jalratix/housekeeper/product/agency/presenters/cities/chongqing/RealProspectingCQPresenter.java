/*
 * Chongqing variant of the real survey presenter. It only passes its view to the base class and
 * adds no city-specific behaviour.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class RealProspectingCQPresenter extends AbsRealProspectingPresenter {

    public RealProspectingCQPresenter(BaseProxyView selfView) {
        super(selfView);
    }

}
