/*
 * Shenzhen add-follow presenter that only forwards the view to the base class and inherits all
 * behaviour unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

public class AddFollowSZPresenter extends AbsAddFollowPresenter {

    public AddFollowSZPresenter(IAddFollowView selfView) {
        super(selfView);
    }
}
