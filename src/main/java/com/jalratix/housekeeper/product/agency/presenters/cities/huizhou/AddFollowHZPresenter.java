/*
 * Reuses the shared add-follow presenter logic, overriding only the remind-view hook.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

public class AddFollowHZPresenter extends AbsAddFollowPresenter {
    public AddFollowHZPresenter(IAddFollowView selfView) {
        super(selfView);
    }

    @Override
    public boolean hideRemindView() {
        return true;
    }
}
