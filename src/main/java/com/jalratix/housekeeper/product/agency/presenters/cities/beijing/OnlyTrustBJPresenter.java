/*
 * Beijing's only-trust presenter forwards the view to AbsOnlyTrustPresenter and inherits its
 * behavior unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

/**
 *
 * onlyTrust BJ
 */
public class OnlyTrustBJPresenter extends AbsOnlyTrustPresenter {

    public OnlyTrustBJPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }
}
