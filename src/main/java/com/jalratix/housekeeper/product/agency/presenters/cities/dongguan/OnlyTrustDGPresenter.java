/*
 * Supplies the only-trust presenter without overrides, so it behaves exactly as
 * AbsOnlyTrustPresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

public class OnlyTrustDGPresenter extends AbsOnlyTrustPresenter {
    public OnlyTrustDGPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }
}
