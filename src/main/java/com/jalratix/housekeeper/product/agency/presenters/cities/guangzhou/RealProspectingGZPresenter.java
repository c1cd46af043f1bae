/*
 * Guangzhou prospecting presenter that keeps the base behaviour except that canShowStatus returns
 * false.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

/**
 * 新房拓客(广州)
 */

public class RealProspectingGZPresenter extends AbsRealProspectingPresenter {
    public RealProspectingGZPresenter(BaseProxyView view) {
        super(view);
    }

    @Override
    public boolean canShowStatus() {
        return false;
    }
}
