/*
 * Connects the main view to the shared main presenter, passing the view through and overriding
 * nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

public class MainHZPresenter extends AbsMainPresenter {
    public MainHZPresenter(IMainView selfView) {
        super(selfView);
    }
}
