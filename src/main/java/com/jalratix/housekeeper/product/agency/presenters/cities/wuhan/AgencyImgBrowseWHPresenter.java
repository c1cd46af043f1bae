/*
 * Image-browse presenter that adds nothing to AbsAgencyImgBrowsePresenter; it only passes its view
 * to the base constructor.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public class AgencyImgBrowseWHPresenter extends AbsAgencyImgBrowsePresenter{
    public AgencyImgBrowseWHPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }
}
