/*
 * Connects the agency image-browse view to the shared base presenter without overriding any of its
 * behaviour.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public class AgencyImgBrowseHZPresenter extends AbsAgencyImgBrowsePresenter {
    public AgencyImgBrowseHZPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }
}
