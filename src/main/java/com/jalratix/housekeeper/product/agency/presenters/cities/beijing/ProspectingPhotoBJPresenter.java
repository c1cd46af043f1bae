/*
 * Supplies the Beijing prospecting-photo presenter, which adds nothing to the base class beyond
 * handing the view to its constructor.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

public class ProspectingPhotoBJPresenter extends AbsProspectingPhotoPresenter{

    public ProspectingPhotoBJPresenter(IProspectingPhotoView selfView) {
        super(selfView);
    }
}
