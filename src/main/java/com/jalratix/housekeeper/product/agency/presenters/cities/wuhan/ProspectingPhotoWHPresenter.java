/*
 * Prospecting-photo presenter that passes its view to AbsProspectingPhotoPresenter without
 * overriding any behaviour.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

public class ProspectingPhotoWHPresenter extends AbsProspectingPhotoPresenter{
    public ProspectingPhotoWHPresenter(IProspectingPhotoView selfView) {
        super(selfView);
    }
}
