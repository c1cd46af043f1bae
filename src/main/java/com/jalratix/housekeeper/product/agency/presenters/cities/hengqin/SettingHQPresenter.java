/*
 * Uses the shared settings presenter for this city and hides the settings phone entry by returning
 * false from canShowSettingPhone.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

public class SettingHQPresenter extends AbsSettingPresenter {

    public SettingHQPresenter(ISettingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowSettingPhone() {
        return false;
    }
}
