/*
 * Tianjin exclusive-agency presenter that only hands its view to the base class and overrides
 * nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

/**
 * 独家代理Presenter 天津
 */
public class OnlyTrustTJPresenter extends AbsOnlyTrustPresenter {

    public OnlyTrustTJPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }

}
