/*
 * Shenzhen property-follow-detail presenter. Nearly every capability flag is fixed to true, and
 * IsUaualMenuType is fixed to false. goToNextActivity sends the view to the add-extra-follow-info
 * screen. canAddInfoSupplement is the only flag that depends on its input.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

public class PropFollowDetailSZPresenter extends AbsPropFollowDetailPresenter {
    public PropFollowDetailSZPresenter(IPropFollowDetailView selfView) {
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
        // Only categories 1 and 3 allow a supplement, so category 2 returns false.
        if (1 == catogary
                || 3 == catogary) {
            return true;
        }
        return false;
    }

    @Override
    public Boolean IsUaualMenuType() {
        return false;
    }

    @Override
    public Boolean canAddOtherFollowInfo() {
        return true;
    }

    @Override
    public Boolean canBid() {
        return true;
    }

    @Override
    public Boolean canAddContact() {
        return true;
    }

    @Override
    public boolean canAddNewOpeningInfo(int catogary, int exclusiveStatus) {
        // Both arguments are ignored, so new-opening info may be added for every category and
        // exclusive status.
        return true;
    }

    @Override
    public boolean canConfirmOrDelete() {
        return true;
    }

    @Override
    public boolean inflateAddCustomerFollowMenu() {
        return true;
    }

}
