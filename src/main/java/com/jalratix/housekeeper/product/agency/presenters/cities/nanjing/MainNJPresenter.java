/*
 * Nanjing main-screen presenter that only passes its view to AbsMainPresenter and inherits
 * everything else unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

public class MainNJPresenter extends AbsMainPresenter {
    public MainNJPresenter(IMainView selfView) {
        super(selfView);
    }


}
