package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

/**
 * Huizhou variant that keeps all base only-trust behaviour unchanged.
 */
public class OnlyTrustHZPresenter extends AbsOnlyTrustPresenter {
    public OnlyTrustHZPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }
}
