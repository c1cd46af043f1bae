/*
 * Chongqing variant of the settings presenter. Its only change is to allow an empty service
 * hotline number.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

public class SettingCQPresenter extends AbsSettingPresenter {

    public SettingCQPresenter(ISettingView selfView) {
        super(selfView);
    }

    /**
     * 重庆允许返回空的服务专线
     */
    @Override
    public boolean canGetNullPhoneNum() {
        return true;
    }

}
