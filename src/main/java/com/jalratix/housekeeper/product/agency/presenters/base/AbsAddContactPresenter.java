/*
 * Base presenter for an add-contact screen, holding its view and checking phone input. It
 * validates a number through ValidateUtil.isMobileNO and takes the matching error text from the
 * view's context. Subclasses must supply showContactArea.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.util.ValidateUtil;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public abstract class AbsAddContactPresenter extends AbsPresenter {
	protected IAddContactView selfView;
	
	public AbsAddContactPresenter(IAddContactView selfView) {
		this.selfView = selfView;
	}

	public abstract void showContactArea();

	public boolean validatePhone(String phone) {
		return ValidateUtil.isMobileNO(phone);
	}

	public String getPhoneErrorMessage() {
		// Looks up the string resource through the view's context on every call, so selfView must
		// have a usable context when this runs.
		return selfView.getContext().getString(R.string.correct_phonenum);
	}
	
}
