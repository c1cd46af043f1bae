/*
 * Tianjin version of the follow-up detail presenter. It turns on the add-customer-follow menu and
 * returns false for the usual menu type.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

public class PropFollowDetailTJPresenter extends AbsPropFollowDetailPresenter {

    public PropFollowDetailTJPresenter(IPropFollowDetailView proxyView) {
        super(proxyView);
    }

    @Override
    public boolean inflateAddCustomerFollowMenu() {
        return true;
    }

    @Override
    public Boolean IsUaualMenuType() {
        return false;
    }

}
