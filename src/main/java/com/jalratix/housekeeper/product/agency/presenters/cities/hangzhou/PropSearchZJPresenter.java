/*
 * Keeps the base property search and returns true from canSearchHouseNum, allowing search by house
 * number.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public class PropSearchZJPresenter extends AbsPropSearchPresenter {
    public PropSearchZJPresenter(IPropSearchView selfView) {
        super(selfView);
    }

    @Override
    public boolean canSearchHouseNum() {
        return true;
    }
}
