/*
 * Takes a BaseProxyView and keeps the base real-prospecting flow, but returns false from
 * canShowStatus so status is not shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class RealProspectingZJPresenter extends AbsRealProspectingPresenter {


    public RealProspectingZJPresenter(BaseProxyView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowStatus() {
        return false;
    }
}
