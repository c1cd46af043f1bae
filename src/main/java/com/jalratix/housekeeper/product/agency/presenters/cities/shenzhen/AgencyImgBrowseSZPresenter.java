/*
 * Shenzhen image-browse presenter: it forwards the view to the base class, and isLimitDownloadSize
 * returns true for every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public class AgencyImgBrowseSZPresenter extends AbsAgencyImgBrowsePresenter {

    public AgencyImgBrowseSZPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }

    @Override
    public boolean isLimitDownloadSize() {
        return true;
    }
}
