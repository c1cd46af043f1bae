/*
 * Dongguan settings presenter that keeps the base behaviour and answers true to the check on
 * getting a null phone number.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

/**
 * 设置界面Presenter
 */

public class SettingDGPresenter extends AbsSettingPresenter {

    public SettingDGPresenter(ISettingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canGetNullPhoneNum() {
        return true;
    }
}
