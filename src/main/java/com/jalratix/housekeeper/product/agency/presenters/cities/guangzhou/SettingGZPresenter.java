/*
 * Guangzhou settings presenter that passes the view to AbsSettingPresenter and adds no behaviour.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

/**
 * 设置（广州）
 */

public class SettingGZPresenter extends AbsSettingPresenter{
    public SettingGZPresenter(ISettingView view) {
        super(view);
    }
}
