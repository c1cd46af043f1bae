/*
 * Binds the shared add-follow presenter to an IAddFollowView for this city, passing the view up
 * unchanged and adding nothing of its own.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

public class AddFollowHQPresenter extends AbsAddFollowPresenter {

    public AddFollowHQPresenter(IAddFollowView selfView) {
        super(selfView);
    }
}
