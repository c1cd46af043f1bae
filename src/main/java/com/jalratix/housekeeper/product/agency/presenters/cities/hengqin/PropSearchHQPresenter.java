/*
 * Binds the shared property-search presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public class PropSearchHQPresenter extends AbsPropSearchPresenter {

    public PropSearchHQPresenter(IPropSearchView selfView) {
        super(selfView);
    }

}
