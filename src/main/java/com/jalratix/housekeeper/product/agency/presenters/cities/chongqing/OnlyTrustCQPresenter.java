/*
 * Chongqing only-trust presenter with no changes of its own; it only passes the view to the base
 * class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

public class OnlyTrustCQPresenter extends AbsOnlyTrustPresenter {
    public OnlyTrustCQPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }
}
