/*
 * Binds the shared agency image-browse presenter to its view for this city, passing the view up
 * and overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public class AgencyImgBrowseHQPresenter extends AbsAgencyImgBrowsePresenter {

    public AgencyImgBrowseHQPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }
}
