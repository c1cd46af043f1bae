/*
 * Wuhan variant of the settings presenter that overrides one check, always answering true so that
 * an empty phone number may be fetched.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

public class SettingWHPresenter extends AbsSettingPresenter {

    public SettingWHPresenter(ISettingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canGetNullPhoneNum() {
        return true;
    }
}
