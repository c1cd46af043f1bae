/*
 * Connects the add-extra-follow-info view to the shared base presenter, adding nothing beyond
 * passing the view to its constructor.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddExtraFollowInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddExtraFollowInfoView;

public class AddExtraFollowInfoHZPresenter extends AbsAddExtraFollowInfoPresenter {
    public AddExtraFollowInfoHZPresenter(IAddExtraFollowInfoView selfView) {
        super(selfView);
    }
}
