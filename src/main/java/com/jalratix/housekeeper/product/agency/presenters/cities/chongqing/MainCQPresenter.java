/*
 * Chongqing main presenter that always answers true to isGetNullPhoneNum.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

public class MainCQPresenter extends AbsMainPresenter {
    public MainCQPresenter(IMainView selfView) {
        super(selfView);
    }

    @Override
    public boolean isGetNullPhoneNum() {
        return true;
    }
}
