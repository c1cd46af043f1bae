/*
 * Presenter that forwards its view to AbsOnlyTrustPresenter and inherits everything else
 * unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

public class OnlyTrustWHPresenter extends AbsOnlyTrustPresenter{
    public OnlyTrustWHPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }
}
