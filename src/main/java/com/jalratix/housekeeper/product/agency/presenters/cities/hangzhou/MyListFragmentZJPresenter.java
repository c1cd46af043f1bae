/*
 * Subclasses AbsMyListFragmentPresenter with only a constructor, so the list fragment behaves
 * exactly as in the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

public class MyListFragmentZJPresenter extends AbsMyListFragmentPresenter {

    public MyListFragmentZJPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }
}
