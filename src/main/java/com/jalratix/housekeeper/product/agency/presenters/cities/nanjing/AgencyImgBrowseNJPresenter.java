/*
 * Nanjing image-browse presenter that turns on the real-prospecting type display and reports every
 * URL as panoramic through fixed true answers.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public class AgencyImgBrowseNJPresenter extends AbsAgencyImgBrowsePresenter {
    public AgencyImgBrowseNJPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }

    @Override
    public boolean showRealrospectingType() {
        return true;
    }

    @Override
    public boolean showPanorama(boolean isPanoramaUrl) {
        // A panorama flag of true returns true at once; only false falls through to the base rule.
        if (isPanoramaUrl)
            return true;
        return super.showPanorama(isPanoramaUrl);
    }

    @Override
    public boolean isPanoramaUrl() {
        return true;
    }
}
