/*
 * Tianjin presenter for the my-list fragment that hands its view to the base class and reports
 * face discernment as shown on every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

/**
 * 天津 我的Fragment
 */
public class MyListFragmentTJPresenter extends AbsMyListFragmentPresenter {

    public MyListFragmentTJPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }

    @Override
    public boolean isShowFaceDiscern() {
        return true;
    }
}
