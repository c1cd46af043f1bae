/*
 * Base presenter for adding an entrust, giving photo count limits of 1 minimum, 20 maximum and 50
 * for property photos, which subclasses may override.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IAddEntrustView;

public abstract class AbsAddEtrustPresenter extends AbsPresenter {
	protected IAddEntrustView selfView;
	
	public AbsAddEtrustPresenter(IAddEntrustView selfView) {
		this.selfView = selfView;
	}


	public int getMinPhotoLimitCount(){
		return 1;
	}

	public int getMaxPhotoLimitCount(){
		return 20;
	}

	public int getPropPhotoLimitCount(){
		return 50;
	}
}
