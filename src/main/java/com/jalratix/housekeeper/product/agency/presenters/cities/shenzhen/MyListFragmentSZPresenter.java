/*
 * Shenzhen my-list-fragment presenter that only forwards the view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

public class MyListFragmentSZPresenter extends AbsMyListFragmentPresenter {
    public MyListFragmentSZPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }
}
