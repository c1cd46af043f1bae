/*
 * Base presenter for the new-opening form that forwards array setup and trustor-row creation to
 * its view. Subclasses must implement addSuccessToChangeTrustType.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

public abstract class AbsAddNewOpeningPresenter extends AbsPresenter {
	protected IAddNewOpeningView selfView;
	
	public AbsAddNewOpeningPresenter(IAddNewOpeningView selfView) {
		this.selfView = selfView;
	}
	
	public abstract void addSuccessToChangeTrustType();

	public void initNewOpeningArray() {
		selfView.initNewOpeningArray();
	}

	public void addNewAddTrustorPara() {
		// Delegates to the view's addParaWithoutOwner, so a new row is added without owner data.
		selfView.addParaWithoutOwner();
	}

	/**
	 * Default rejects any owner count; subclasses decide what counts are allowed.
	 */
	public boolean checkOwnerCount(int ownerCount) {
		return false;
	}

}
