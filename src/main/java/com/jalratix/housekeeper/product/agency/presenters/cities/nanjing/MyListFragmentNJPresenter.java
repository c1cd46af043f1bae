/*
 * Nanjing my-list fragment presenter that keeps the base behaviour but answers true from
 * isLogOutWithOutUnbundling on every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

public class MyListFragmentNJPresenter extends AbsMyListFragmentPresenter {
    public MyListFragmentNJPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }

    @Override
    public boolean isLogOutWithOutUnbundling() {
        return true;
    }
}
