/*
 * Tianjin version of the property search presenter. It allows searching by house number.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public class PropSearchTJPresenter extends AbsPropSearchPresenter {

    public PropSearchTJPresenter(IPropSearchView view) {
        super(view);
    }

    @Override
    public boolean canSearchHouseNum() {
        return true;
    }
}
