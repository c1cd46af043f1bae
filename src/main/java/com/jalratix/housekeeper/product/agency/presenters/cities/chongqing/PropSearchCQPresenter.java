/*
 * Chongqing property-search presenter that always allows searching by house number.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public class PropSearchCQPresenter extends AbsPropSearchPresenter {
    public PropSearchCQPresenter(IPropSearchView selfView) {
        super(selfView);
    }

    @Override
    public boolean canSearchHouseNum() {
        return true;
    }
}
