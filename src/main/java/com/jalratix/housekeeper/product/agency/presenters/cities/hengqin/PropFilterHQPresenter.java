/*
 * Tailors the shared property filter for this city by hiding the property-level option and taking
 * the area unit label from the filtermore_square_hk_unit string resource.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

public class PropFilterHQPresenter extends AbsPropFilterPresenter {

    public PropFilterHQPresenter(IPropFilterView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowPropLevel() {
        return false;
    }

    @Override
    public String getSquareMeterOrfoot() {
        // Read through the view's Context on each call, so the view must have a Context.
        return selfView.getContext().getResources().getString(R.string.filtermore_square_hk_unit);
    }
}
