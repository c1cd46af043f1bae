/*
 * Hides the property-level option in the property filter by returning false from canShowPropLevel.
 * All other filtering is inherited from AbsPropFilterPresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

public class PropFilterDGPresenter extends AbsPropFilterPresenter {


    public PropFilterDGPresenter(IPropFilterView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowPropLevel() {
        return false;
    }
}
