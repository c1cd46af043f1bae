/*
 * Chongqing property-follow-detail presenter. It always inflates the add-customer-follow menu, and
 * IsUaualMenuType always returns Boolean false, so the non-usual menu type applies.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

public class PropFollowDetailCQPresenter extends AbsPropFollowDetailPresenter {
    public PropFollowDetailCQPresenter(IPropFollowDetailView selfView) {
        super(selfView);
    }

    /**
     * 特殊加菜单
     *
     * @return
     */
    @Override
    public boolean inflateAddCustomerFollowMenu() {
        return true;
    }

    /**
     * 菜单类型
     *
     * @return
     */
    @Override
    public Boolean IsUaualMenuType() {
        return false;
    }
}
