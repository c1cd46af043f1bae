/*
 * Guangzhou main-screen presenter that only hands its view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

public class MainGZPresenter extends AbsMainPresenter {
    public MainGZPresenter(IMainView selfView) {
        super(selfView);
    }
}
