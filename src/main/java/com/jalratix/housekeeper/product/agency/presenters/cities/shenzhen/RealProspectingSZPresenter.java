/*
 * Uses AbsRealProspectingPresenter with no overrides; the constructor only passes the view up, so
 * all behaviour is inherited.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class RealProspectingSZPresenter extends AbsRealProspectingPresenter {

    public RealProspectingSZPresenter(BaseProxyView selfView) {
        super(selfView);
    }
}
