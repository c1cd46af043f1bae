/*
 * Guangzhou image-browse presenter that changes one flag, turning on the download-size limit, and
 * otherwise relies on the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public class AgencyImgBrowseGZPresenter extends AbsAgencyImgBrowsePresenter {
    public AgencyImgBrowseGZPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }
    @Override
    public boolean isLimitDownloadSize() {
        return true;
    }
}
