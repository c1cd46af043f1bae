/*
 * Supplies the main-screen presenter with no overrides, so every behaviour comes from
 * AbsMainPresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

public class MainDGPresenter extends AbsMainPresenter {
    public MainDGPresenter(IMainView selfView) {
        super(selfView);
    }
}
