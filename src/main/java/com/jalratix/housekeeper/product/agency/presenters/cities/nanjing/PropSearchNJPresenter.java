/*
 * Nanjing variant of the property search presenter; it only switches on house-number search and
 * leaves all other behaviour to AbsPropSearchPresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public class PropSearchNJPresenter extends AbsPropSearchPresenter {
    public PropSearchNJPresenter(IPropSearchView selfView) {
        super(selfView);
    }

    @Override
    public boolean canSearchHouseNum() {
        return true;
    }
}
