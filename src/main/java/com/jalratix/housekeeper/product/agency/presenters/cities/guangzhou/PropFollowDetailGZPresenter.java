/*
 * Guangzhou follow-up detail presenter. Most overrides return a fixed answer, two apply small
 * category checks, and goToNextActivity sends the view to its add-extra-follow-info screen.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

/**
 * 房源房客跟进详情
 */
public class PropFollowDetailGZPresenter extends AbsPropFollowDetailPresenter {

    public PropFollowDetailGZPresenter(IPropFollowDetailView view) {
        super(view);
    }

    @Override
    public void goToNextActivity() {
        selfView.goToAddExtaFollowInfoActivity();
    }

    /**
     * 设置finish是否携带数据
     *
     * @return true,finish 携带数据
     */
    @Override
    public boolean finishWithData() {
        return true;
    }

    @Override
    public boolean canClickListViewItem() {
        return true;
    }

    @Override
    public boolean addNewOpeningResult() {
        return true;
    }

    @Override
    public boolean canAddInfoSupplement(int category) {
        // Only categories 1 and 3 allow an info supplement; any other value, such as 0 or 2,
        // returns false.
        return category == 1 || category == 3;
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
    public boolean canAddNewOpeningInfo(int categoryName, int delightLevel) {
        // Only the pair category 1 with delight level 3 blocks adding opening info. Category 1
        // with level 2, or category 3 with level 3, is allowed.
        if (categoryName == 1 && delightLevel == 3) {
            return false;
        }

        return true;
    }

    @Override
    public boolean inflateAddCustomerFollowMenu() {
        return true;
    }

    @Override
    public Boolean IsUaualMenuType() {
        return false;
    }

    @Override
    public boolean canConfirmOrDelete() {
        return true;
    }

    @Override
    public boolean isShowSupervise() {
        return true;
    }
}
