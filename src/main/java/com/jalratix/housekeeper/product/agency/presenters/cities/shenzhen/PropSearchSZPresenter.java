/*
 * Shenzhen property-search presenter: it forwards the view to the base class, and
 * canSearchHouseNum returns true for every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public class PropSearchSZPresenter extends AbsPropSearchPresenter {
    public PropSearchSZPresenter(IPropSearchView selfView) {
        super(selfView);
    }

    @Override
    public boolean canSearchHouseNum() {
        return true;
    }
}
