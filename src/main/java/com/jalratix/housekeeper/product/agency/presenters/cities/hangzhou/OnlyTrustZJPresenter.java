/*
 * Subclasses AbsOnlyTrustPresenter with only a constructor, so the only-trust screen behaves
 * exactly as in the base.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

public class OnlyTrustZJPresenter extends AbsOnlyTrustPresenter {

    public OnlyTrustZJPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }
}
