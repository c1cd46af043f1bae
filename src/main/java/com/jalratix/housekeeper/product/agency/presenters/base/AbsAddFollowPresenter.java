/*
 * Base presenter for adding a follow record. By default it hides the time view, keeps the
 * reminder, shows quick input and leaves house status options unfiltered.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

import java.util.List;

public abstract class AbsAddFollowPresenter extends AbsPresenter {
	protected IAddFollowView selfView;
	
	public AbsAddFollowPresenter(IAddFollowView selfView) {
		this.selfView = selfView;
	}

	public boolean showTimeView() {
		return false;
	}

	public boolean hideRemindView() {
		return false;
	}

	public boolean showQuickInputView(){
		return true;
	}

	public boolean info2DaylyFollow() {
		return false;
	}

	/**
	 * Ignores status and returns the same list object; subclasses override to drop options based
	 * on the current house status.
	 */
	public List<SelectItemDto> shieldHouseStatus(List<SelectItemDto> list, String status) {
		return list;
	}
}
