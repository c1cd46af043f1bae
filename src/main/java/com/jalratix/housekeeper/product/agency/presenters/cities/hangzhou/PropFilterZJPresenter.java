/*
 * Keeps the base property filter but answers canShowPropLevel with false, so property level is not
 * offered as a filter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

public class PropFilterZJPresenter extends AbsPropFilterPresenter {
    public PropFilterZJPresenter(IPropFilterView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowPropLevel() {
        return false;
    }
}
