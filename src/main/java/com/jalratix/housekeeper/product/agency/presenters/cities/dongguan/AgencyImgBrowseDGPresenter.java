/*
 * Turns on the split of images into viewing and real-survey types by returning true from
 * showRealrospectingType. Everything else comes from AbsAgencyImgBrowsePresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public class AgencyImgBrowseDGPresenter extends AbsAgencyImgBrowsePresenter {
    public AgencyImgBrowseDGPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }
    //东莞带看分 实勘分
    @Override
    public boolean showRealrospectingType() {
        return true;
    }

}
