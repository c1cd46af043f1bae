/*
 * Shenzhen property-filter presenter: isSelectEffective is always true and canShowPropLevel is
 * always false.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

public class PropFilterSZPresenter extends AbsPropFilterPresenter {
    public PropFilterSZPresenter(IPropFilterView selfView) {
        super(selfView);
    }

    @Override
    public boolean isSelectEffective() {
        return true;
    }

    @Override
    public boolean canShowPropLevel() {
        return false;
    }
}
