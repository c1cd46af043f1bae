/*
 * Keeps the base follow-detail presenter and returns false from canAddInfoTrun, so that option is
 * not offered.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

public class PropFollowDetailZJPresenter extends AbsPropFollowDetailPresenter {


    public PropFollowDetailZJPresenter(IPropFollowDetailView selfView) {
        super(selfView);

    }

    @Override
    public boolean canAddInfoTrun() {
        return false;
    }

}
