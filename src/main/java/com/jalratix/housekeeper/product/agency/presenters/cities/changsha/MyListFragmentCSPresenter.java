/*
 * Changsha my-list fragment presenter that only forwards its view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

public class MyListFragmentCSPresenter extends AbsMyListFragmentPresenter {

    public MyListFragmentCSPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }

}
