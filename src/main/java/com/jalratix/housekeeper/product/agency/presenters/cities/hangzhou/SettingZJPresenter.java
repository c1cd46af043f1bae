/*
 * Keeps the base settings presenter and returns false from canShowSettingPhone, so the phone
 * setting is not shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

public class SettingZJPresenter  extends AbsSettingPresenter{
    public SettingZJPresenter(ISettingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowSettingPhone() {
        return false;
    }
}
