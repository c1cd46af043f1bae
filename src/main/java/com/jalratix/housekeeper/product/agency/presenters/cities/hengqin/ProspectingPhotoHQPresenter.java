/*
 * Binds the shared prospecting-photo presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

public class ProspectingPhotoHQPresenter extends AbsProspectingPhotoPresenter {

    public ProspectingPhotoHQPresenter(IProspectingPhotoView selfView) {
        super(selfView);
    }

}
