/*
 * Connects the prospecting photo view to the shared base presenter, passing the view to its
 * constructor and overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

public class ProspectingPhotoHZPresenter extends AbsProspectingPhotoPresenter {
    public ProspectingPhotoHZPresenter(IProspectingPhotoView selfView) {
        super(selfView);
    }
}
