/*
 * Tianjin settings presenter; it adds nothing to the base settings presenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

public class SettingTJPresenter extends AbsSettingPresenter {

    public SettingTJPresenter(ISettingView settingView) {
        super(settingView);
    }

}
