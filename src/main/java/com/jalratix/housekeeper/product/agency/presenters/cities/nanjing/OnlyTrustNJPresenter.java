/*
 * Nanjing only-trust presenter; the constructor hands the view to AbsOnlyTrustPresenter and
 * nothing is overridden.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

public class OnlyTrustNJPresenter extends AbsOnlyTrustPresenter {
    public OnlyTrustNJPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }
}
