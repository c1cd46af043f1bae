/*
 * Guangzhou presenter that only hands the view to AbsProspectingPhotoPresenter and overrides
 * nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

/**
 * 新房拓客(广州)
 */

public class ProspectingPhotoGZPresenter extends AbsProspectingPhotoPresenter {
    public ProspectingPhotoGZPresenter(IProspectingPhotoView view) {
        super(view);
    }
}
