/*
 * Main-screen presenter that passes its view to AbsMainPresenter and inherits all behaviour
 * unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

public class MainWHPresenter extends AbsMainPresenter{

    public MainWHPresenter(IMainView selfView) {
        super(selfView);
    }


}
