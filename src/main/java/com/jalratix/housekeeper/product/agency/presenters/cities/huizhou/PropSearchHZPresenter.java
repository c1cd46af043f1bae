/*
 * Reuses the shared property search presenter, and its only override turns on search by house
 * number.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public class PropSearchHZPresenter extends AbsPropSearchPresenter {

    public PropSearchHZPresenter(IPropSearchView selfView) {
        super(selfView);
    }

    @Override
    public boolean canSearchHouseNum() {
        return true;
    }

}
