/*
 * Common add-entrust presenter. It passes its view to the base class and overrides nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.common;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddEtrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddEntrustView;

public class AddEntrustPresenter extends AbsAddEtrustPresenter {

    public AddEntrustPresenter(IAddEntrustView selfView) {
        super(selfView);
    }

}
