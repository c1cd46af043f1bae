/*
 * Base presenter for the image browser whose switches all default to false, so panorama, VR, top
 * label, download-size limits and the other features stay off until a subclass overrides them.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public abstract class AbsAgencyImgBrowsePresenter extends AbsPresenter {
	protected IAgencyImgBrowseView selfView;

	public AbsAgencyImgBrowsePresenter(IAgencyImgBrowseView selfView) {
		this.selfView = selfView;
	}

	/**
	 * The argument is ignored by the default; overrides can combine it with their own rules.
	 */
	public boolean showPanorama(boolean isPanorama){
		return false;
	}

	public boolean showVRPanorama(boolean isVRPanorama) {
		return false;
	}

    public boolean showRealrospectingType(){
        return false;
    }
	
	public boolean isShowTopLabel(){
		return false;
	}
	
	public boolean isLimitDownloadSize() {
		return false;
	}

	public boolean isPanoramaUrl() {
		return false;
	}
}
