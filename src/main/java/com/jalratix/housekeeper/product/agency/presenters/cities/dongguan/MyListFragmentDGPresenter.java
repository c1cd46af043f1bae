package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

/**
 * Dongguan list fragment presenter; all behaviour comes from the base class.
 */
public class MyListFragmentDGPresenter extends AbsMyListFragmentPresenter {


    public MyListFragmentDGPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }


}
