/*
 * Shenzhen only-trust presenter: getTitle returns the fixed title "签约" for every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

public class OnlyTrustSZPresenter extends AbsOnlyTrustPresenter {
    public OnlyTrustSZPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }

    @Override
    public String getTitle() {
        return "签约";
    }
}
