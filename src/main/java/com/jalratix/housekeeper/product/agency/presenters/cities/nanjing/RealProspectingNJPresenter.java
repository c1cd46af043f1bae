/*
 * Nanjing variant of the real prospecting presenter; it adds nothing and inherits all behaviour
 * from AbsRealProspectingPresenter, taking a BaseProxyView.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class RealProspectingNJPresenter extends AbsRealProspectingPresenter {
    public RealProspectingNJPresenter(BaseProxyView selfView) {
        super(selfView);
    }
}
