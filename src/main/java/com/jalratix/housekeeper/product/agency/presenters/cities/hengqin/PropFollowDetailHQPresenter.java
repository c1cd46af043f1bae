/*
 * Enables the follow-detail actions for this city: item clicks, extra follow info, bids, adding
 * contacts and confirm-or-delete all return true, and the next step opens the
 * add-extra-follow-info screen through the view.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

public class PropFollowDetailHQPresenter extends AbsPropFollowDetailPresenter {

    public PropFollowDetailHQPresenter(IPropFollowDetailView selfView) {
        super(selfView);
    }

    @Override
    public void goToNextActivity() {
        selfView.goToAddExtaFollowInfoActivity();
    }

    @Override
    public boolean canClickListViewItem() {
        return true;
    }

    @Override
    public boolean canAddInfoSupplement(int catogary) {
        // Only categories 1 and 3 allow a supplement; e.g. 2 returns false.
        return (catogary == 1 || catogary == 3);
    }

    @Override
    public Boolean canAddOtherFollowInfo(){
        return true;
    }

    @Override
    public Boolean canBid(){
        return true;
    }

    @Override
    public Boolean canAddContact(){
        return true;
    }

    @Override
    public boolean canConfirmOrDelete(){
        return true;
    }
}
