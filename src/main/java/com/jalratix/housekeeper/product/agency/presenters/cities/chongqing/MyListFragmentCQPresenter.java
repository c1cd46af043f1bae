/*
 * Chongqing my-list fragment presenter with no changes of its own; it only passes the view to the
 * base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

public class MyListFragmentCQPresenter extends AbsMyListFragmentPresenter {
    public MyListFragmentCQPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }
}
