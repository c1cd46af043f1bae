/*
 * Binds the shared my-list fragment presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

public class MyListFragmentHQPresenter extends AbsMyListFragmentPresenter {

    public MyListFragmentHQPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }
}
