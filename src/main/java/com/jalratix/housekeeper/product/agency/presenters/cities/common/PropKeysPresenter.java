/*
 * Common property keys presenter. It only hands its view to the base class unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.common;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropKeysPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropKeysView;

public class PropKeysPresenter extends AbsPropKeysPresenter {

    public PropKeysPresenter(IPropKeysView selfView) {
        super(selfView);
    }

}
