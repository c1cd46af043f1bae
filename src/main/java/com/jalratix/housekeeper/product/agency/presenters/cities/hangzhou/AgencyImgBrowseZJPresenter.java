/*
 * Subclasses AbsAgencyImgBrowsePresenter with only a constructor, so image browsing behaves
 * exactly as in the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public class AgencyImgBrowseZJPresenter extends AbsAgencyImgBrowsePresenter {

    public AgencyImgBrowseZJPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }
}
