/*
 * Chongqing image-browse presenter with no changes of its own; it only passes the view to the base
 * class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public class AgencyImgBrowseCQPresenter extends AbsAgencyImgBrowsePresenter {
    public AgencyImgBrowseCQPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }


}
