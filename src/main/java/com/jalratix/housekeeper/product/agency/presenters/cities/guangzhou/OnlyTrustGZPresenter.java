/*
 * Guangzhou only-trust presenter that adds nothing of its own and only passes the view to its base
 * class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

public class OnlyTrustGZPresenter extends AbsOnlyTrustPresenter {
    public OnlyTrustGZPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }
}
