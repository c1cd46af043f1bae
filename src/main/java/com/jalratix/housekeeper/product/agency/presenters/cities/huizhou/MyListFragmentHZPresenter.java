/*
 * Connects the my-list fragment view to the shared base presenter. The constructor only forwards
 * the view and nothing is overridden.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

public class MyListFragmentHZPresenter extends AbsMyListFragmentPresenter {

    public MyListFragmentHZPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }
}
