/*
 * Beijing variant of the settings presenter; its single change is to report false from
 * canShowSettingPhone, so callers that check it leave out the phone-call setting.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.views.ISettingView;

public class SettingBJPresenter extends AbsSettingPresenter {

	public SettingBJPresenter(ISettingView selfView) {
        super(selfView);
	}

	@Override
	public boolean canShowSettingPhone() {
		//是否显示呼叫设置
		return false;
	}
}
