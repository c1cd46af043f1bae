/*
 * Sets the follow-detail rules: the info turn is off, other follow info is allowed, and the next
 * step opens the extra follow info screen.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

public class PropFollowDetailHZPresenter extends AbsPropFollowDetailPresenter {

    public PropFollowDetailHZPresenter(IPropFollowDetailView selfView) {
        super(selfView);
    }

    @Override
    public boolean canAddInfoTrun() {
        return false;
    }

    @Override
    public void goToNextActivity() {
        selfView.goToAddExtaFollowInfoActivity();
    }

    @Override
    public Boolean canAddOtherFollowInfo() {
        return true;
    }

    @Override
    public boolean canAddInfoSupplement(int catogary) {
        // Supplements are allowed only for categories 1 and 3, so a category of 2 returns false.
        return catogary == 1 || catogary == 3;
    }
}
