/*
 * Dongguan variant of the prospecting-photo presenter; it passes its view to the base class and
 * changes a single answer, turning on the decoration-situation option.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

/**
 * 踩盘照片Presenter
 */

public class ProspectingPhotoDGPresenter extends AbsProspectingPhotoPresenter {

    public ProspectingPhotoDGPresenter(IProspectingPhotoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowDecorationSituation() {
        return true;
    }
}
