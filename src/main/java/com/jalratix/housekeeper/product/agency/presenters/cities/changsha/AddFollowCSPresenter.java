/*
 * Changsha variant of the add-follow presenter: it gives a fixed true to hiding the reminder view
 * and a fixed false to showing quick input.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

/**
 * @desction : 长沙去掉提醒
 */
public class AddFollowCSPresenter extends AbsAddFollowPresenter {

	public AddFollowCSPresenter(IAddFollowView selfView) {
        super(selfView);
	}

	@Override
	public boolean hideRemindView() {
		return true;
	}

	@Override
	public boolean showQuickInputView() {
		return false;
	}
}
