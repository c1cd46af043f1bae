/*
 * Changsha settings presenter that hands the view to the base class and always keeps the phone
 * setting hidden.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

public class SettingCSPresenter extends AbsSettingPresenter {
    public SettingCSPresenter(ISettingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowSettingPhone() {
        return false;
    }
}
