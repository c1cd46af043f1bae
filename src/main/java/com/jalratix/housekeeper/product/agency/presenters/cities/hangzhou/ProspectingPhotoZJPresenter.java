/*
 * Subclasses AbsProspectingPhotoPresenter with only a constructor; all photo preview behaviour
 * comes from the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

/**
 * @description: 实勘图片预览（杭州）
 */

public class ProspectingPhotoZJPresenter extends AbsProspectingPhotoPresenter {


    public ProspectingPhotoZJPresenter(IProspectingPhotoView selfView) {
        super(selfView);
    }
}
