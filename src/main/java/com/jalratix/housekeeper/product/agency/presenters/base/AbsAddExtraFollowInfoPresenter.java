/*
 * Base presenter with default switches for the extra follow-info screen: time, reminder and
 * quick-input views are shown, while supplement-only and supervise modes are off.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IAddExtraFollowInfoView;

public class AbsAddExtraFollowInfoPresenter extends AbsPresenter {
	protected IAddExtraFollowInfoView selfView;

	public AbsAddExtraFollowInfoPresenter(IAddExtraFollowInfoView selfView) {
		this.selfView = selfView;
	}

	public boolean showTimeView() {
		return true;
	}

	public boolean showRemindView() {
		return true;
	}

	public boolean showQuickInputView(){
		return true;
	}

	/**
	 * Default false; subclasses return true to limit the screen to supplementary input.
	 */
	public boolean isOnlySupplement() {
		return false;
	}

	public boolean isSupervise() {
		return false;
	}
}
