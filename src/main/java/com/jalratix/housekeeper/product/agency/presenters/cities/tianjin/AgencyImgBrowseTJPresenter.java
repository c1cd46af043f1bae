/*
 * Tianjin image-browse presenter that reports download size as limited and widens when the
 * panorama is shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

/**
 * 图片浏览 Presenter 天津
 */

public class AgencyImgBrowseTJPresenter extends AbsAgencyImgBrowsePresenter {

    public AgencyImgBrowseTJPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }


    /**
     * A true argument returns true at once; only false is passed on to the base implementation.
     */
    @Override
    public boolean showPanorama(boolean show) {
        if (show){
            return true;
        }
        return super.showPanorama(show);
    }

    @Override
    public boolean isLimitDownloadSize() {
        return true;
    }
}
