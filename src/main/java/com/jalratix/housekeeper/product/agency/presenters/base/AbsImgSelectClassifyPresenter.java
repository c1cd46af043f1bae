/*
 * Base presenter for image classification that requires subclasses to show, hide and evaluate the
 * panorama switch for the current item.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

public abstract class AbsImgSelectClassifyPresenter extends AbsPresenter {
	protected IImgSelectClassifyView selfView;
	
	public AbsImgSelectClassifyPresenter(IImgSelectClassifyView selfView) {
		this.selfView = selfView;
	}
	
	public abstract void showIsPanoramaSwitchCompat();
	
	public abstract void hiddenIsPanoramaSwitchCompat();
	
	public abstract void judgeCurrentItemIsPanorama();
}
