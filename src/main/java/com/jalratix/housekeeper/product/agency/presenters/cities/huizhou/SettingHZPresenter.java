/*
 * Huizhou settings presenter that keeps the base behaviour except canGetNullPhoneNum, which it
 * fixes at true on every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

public class SettingHZPresenter extends AbsSettingPresenter {
    public SettingHZPresenter(ISettingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canGetNullPhoneNum() {
        return true;
    }
}
