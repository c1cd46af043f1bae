/*
 * Reuses AbsSettingPresenter with one override: canShowSettingPhone always answers false, whatever
 * the view or user.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

public class SettingSZPresenter extends AbsSettingPresenter {

    public SettingSZPresenter(ISettingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowSettingPhone() {
        return false;
    }
}
