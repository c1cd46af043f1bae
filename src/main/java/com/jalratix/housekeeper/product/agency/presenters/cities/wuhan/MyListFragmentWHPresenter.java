/*
 * List-fragment presenter that forwards its view to AbsMyListFragmentPresenter and overrides
 * nothing else.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

public class MyListFragmentWHPresenter extends AbsMyListFragmentPresenter{

    public MyListFragmentWHPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }
}
