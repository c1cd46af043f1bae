/*
 * Nanjing variant of the settings presenter; it only passes its view to AbsSettingPresenter and
 * overrides nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

public class SettingNJPresenter extends AbsSettingPresenter {
    public SettingNJPresenter(ISettingView self) {
        super(self);
    }

}
